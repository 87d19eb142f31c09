/*
 * Response model for one like record; Gson maps each snake_case JSON key to a camelCase property.
 */
package app.calratra.android.data.pdp.model.collector.like

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LikeDTO(
    @SerializedName("is_liked") val isLiked: Boolean?,
    @SerializedName("object_id") val objectId: String?,
    @SerializedName("object_type") val objectType: String?,
    @SerializedName("user_id") val userId: String?
)
