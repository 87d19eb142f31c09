/*
 * Carries tracking progress for content as JSON: percentage, speed, optional tags and detail, and
 * an is_last flag.
 */
package app.calratra.android.data.pdp.model.collector.tracker

import androidx.annotation.Keep
import app.calratra.android.data.common.model.ContentTagItemDTO
import app.calratra.android.data.pdp.model.collector.UserTrackerDetailDTO
import com.google.gson.annotations.SerializedName

/**
 * The JSON key timestamp fills the progress field, not a field named timestamp.
 */
@Keep
data class TrackerBodyDTO(
    val percentage: Int,
    @SerializedName("timestamp")
    val progress: String,
    @SerializedName("tags")
    val tags: List<ContentTagItemDTO>?,
    @SerializedName("is_last")
    val isLast: Boolean,
    @SerializedName("details")
    val details: UserTrackerDetailDTO?,
    val speed: Float
)
