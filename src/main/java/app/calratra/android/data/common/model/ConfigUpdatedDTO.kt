/*
 * Gson model for an update entry: release note lines, plus a state flag matched by its field name.
 */
package app.calratra.android.data.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigUpdatedDTO(
    @SerializedName("release_note")
    val releaseNote: List<String>?,
    val state: Boolean?
)
