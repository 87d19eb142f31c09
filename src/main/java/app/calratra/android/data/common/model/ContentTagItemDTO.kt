/*
 * Pairs a tag with its type, reading the JSON keys "tag" and "tag_type" into nullable objects.
 */
package app.calratra.android.data.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentTagItemDTO(
    @SerializedName("tag")
    val tagData: ContentTagDataDTO?,
    @SerializedName("tag_type")
    val tagType: ContentTagTypeDTO?
)
