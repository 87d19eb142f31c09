/*
 * Request body with a single liked flag, which Gson writes under the key is_liked.
 */
package app.calratra.android.data.pdp.model.collector.like

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LikeBodyDTO(
    @SerializedName("is_liked") val isLiked: Boolean
)
