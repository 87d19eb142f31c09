/*
 * Gson model of a paged list of ContentItemDTO entries.
 */
package app.calratra.android.data.character.model

import androidx.annotation.Keep
import app.calratra.android.data.common.model.ContentItemDTO
import com.google.gson.annotations.SerializedName

/**
 * count has no SerializedName, so Gson matches the JSON key by the field name itself.
 */
@Keep
data class LorsaLiaDTO(
    val count: Int?,
    @SerializedName("next")
    val next: String?,
    @SerializedName("previous")
    val previous: String?,
    @SerializedName("results")
    val items: List<ContentItemDTO>?
)
