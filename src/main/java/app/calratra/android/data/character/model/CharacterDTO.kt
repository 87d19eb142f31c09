/*
 * Gson model for one character; each field is nullable, so any JSON key left out stays null.
 */
package app.calratra.android.data.character.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CharacterDTO(
    @SerializedName("public_id")
    val publicId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: String?
)
