/*
 * Describes one content item parsed from JSON, with a ContentPostersDTO under "posters" and a list
 * of ContentTagItemDTO under "tags".
 */
package app.calratra.android.data.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentItemDTO(
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("hierarchy_type")
    val hierarchyType: String?,
    val posters: ContentPostersDTO?,
    @SerializedName("preview_link")
    val previewLink: String?,
    @SerializedName("public_id")
    val publicId: String?,
    @SerializedName("special_name")
    val specialName: String?,
    @SerializedName("stream_link")
    val streamLink: String?,
    @SerializedName("detailed_title")
    val detailedTitle: String?,
    @SerializedName("ads_link")
    val adsLink: String?,
    @SerializedName("start_opening_credits")
    val startOpeningCredits: Int,
    @SerializedName("start_opening_credits_percent")
    val startOpeningCreditsPercent: String,
    @SerializedName("parent_id")
    val parentId: String?,
    val tags: List<ContentTagItemDTO>?,
    val title: String?,
    val duration: Int?
)
