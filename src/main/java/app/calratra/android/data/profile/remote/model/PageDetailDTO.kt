/*
 * Holds a page's type, image, description and success and cancel button labels; the snake_case
 * button keys map to camelCase fields, all nullable.
 */
package app.calratra.android.data.profile.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageDetailDTO(
    val type: String?,
    val image: String?,
    val desc: String?,
    @SerializedName("btn_success_text")
    val btnSuccessText: String?,
    @SerializedName("btn_cancel_text")
    val btnCancelText: String?
)
