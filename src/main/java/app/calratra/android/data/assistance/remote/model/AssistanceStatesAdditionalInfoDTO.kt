/*
 * Holds an assistant state's nullable title and description, read from JSON by Gson.
 */
package app.calratra.android.data.assistance.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssistanceStatesAdditionalInfoDTO(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
) {
    /**
     * Yields the same text as the data class default would.
     */
    override fun toString(): String =
        "AssistanceStatesAdditionalInfoDTO(title=$title, description=$description)"
}
