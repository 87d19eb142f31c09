/*
 * Holds a content item's poster image strings, each read from its own snake_case JSON key.
 */
package app.calratra.android.data.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentPostersDTO(
    @SerializedName("horizontal_poster")
    val horizontalPoster: String?,
    @SerializedName("pdp_poster")
    val pdpPoster: String?,
    @SerializedName("vertical_poster")
    val verticalPoster: String?,
)
