/*
 * Carries the payment URL and order id that Gson reads from a JSON response.
 */
package app.calratra.android.domain.subscription.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatePaymentModel(
    @SerializedName("payment_url") val paymentUrl:String,
    @SerializedName("order_id") val orderId:Int,
)
