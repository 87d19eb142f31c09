/*
 * Holds a paged set of related content: count, results list, next and previous strings, and the
 * adjacent episodes; every field is nullable.
 */
package app.calratra.android.data.pdp.model.related

import androidx.annotation.Keep
import app.calratra.android.data.common.model.ContentItemDTO
import com.google.gson.annotations.SerializedName

@Keep
data class RelatedDTO(
    val count: Int?,
    @SerializedName("results")
    val contents: List<ContentItemDTO>?,
    @SerializedName("next_episode")
    val nextEpisode: ContentItemDTO?,
    @SerializedName("previous_episode")
    val previousEpisode: ContentItemDTO?,
    val next: String?,
    val previous: String?
)
