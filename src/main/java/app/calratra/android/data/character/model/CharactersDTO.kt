/*
 * Gson model of a paged character list: a total count, next and previous page values, and the
 * entries under "results".
 */
package app.calratra.android.data.character.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CharactersDTO(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val characters: List<CharacterDTO>?
)
