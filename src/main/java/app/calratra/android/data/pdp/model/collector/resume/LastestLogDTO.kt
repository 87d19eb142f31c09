/*
 * Response model for one watch log entry: saved position and its maximum in milliseconds, a
 * percentage, timestamps, content ids and tags, with every field nullable.
 */
package app.calratra.android.data.pdp.model.collector.resume

import androidx.annotation.Keep
import app.calratra.android.data.common.model.ContentTagItemDTO
import com.google.gson.annotations.SerializedName

@Keep
data class LastestLogDTO(
    @SerializedName("max_milliseconds") val maxMilliseconds: Int?,
    @SerializedName("max_timestamp") val maxTimestamp: String?,
    val milliseconds: Int?,
    @SerializedName("object_id") val objectId: String?,
    val percentage: Int?,
    @SerializedName("season_id") val seasonId: String?,
    @SerializedName("series_id") val seriesId: String?,
    val tags: List<ContentTagItemDTO>?,
    val timestamp: String?,
    @SerializedName("user_id") val userId: String?
)
