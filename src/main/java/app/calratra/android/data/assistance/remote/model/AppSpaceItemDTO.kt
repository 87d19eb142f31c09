package app.calratra.android.data.assistance.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppSpaceItemDTO(
    val icon: String?,
    val key: String?,
    val type: String?,
    @SerializedName("text_field_hint") val textFieldHint: String?,
    @SerializedName("is_free") val isFree: Boolean?,
    @SerializedName("is_default") val isDefault: Boolean?,
)
