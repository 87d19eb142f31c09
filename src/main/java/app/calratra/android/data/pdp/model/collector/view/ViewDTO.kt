/*
 * Pairs optional user tracker detail with optional content tags; either stays null when missing
 * from the JSON.
 */
package app.calratra.android.data.pdp.model.collector.view

import androidx.annotation.Keep
import app.calratra.android.data.common.model.ContentTagItemDTO
import app.calratra.android.data.pdp.model.collector.UserTrackerDetailDTO

@Keep
data class ViewDTO(
    val details: UserTrackerDetailDTO?,
    val tags: List<ContentTagItemDTO>?
)
