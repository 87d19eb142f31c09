/*
 * Gson model with three poster image values (vertical, horizontal and pdp), each null when absent.
 */
package app.calratra.android.data.character.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostersDTO(
    @SerializedName("vertical_poster")
    val verticalPoster: String?,
    @SerializedName("horizontal_poster")
    val horizontalPoster: String?,
    @SerializedName("pdp_poster")
    val pdpPoster: String?
)
