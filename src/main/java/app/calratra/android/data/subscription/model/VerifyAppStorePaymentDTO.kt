/*
 * Gson-mapped payment verification reply; status has no annotation, so its JSON key is its field
 * name.
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyAppStorePaymentDTO(
    @SerializedName("order_id")
    val orderId: Int?,
    val status: String?,
    @SerializedName("user_agent")
    val userAgent: String?
)
