/*
 * Carries one tag's id, title and public id, with "public_id" mapped to publicId.
 */
package app.calratra.android.data.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentTagDataDTO(
    val id: Int?,
    val title: String?,
    @SerializedName("public_id")
    val publicId: String?
)
