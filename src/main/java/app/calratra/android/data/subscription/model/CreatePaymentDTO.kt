/*
 * Gson-mapped response pairing a nullable "payment_url" string with a nullable integer "order_id".
 */
package app.calratra.android.data.subscription.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreatePaymentDTO(

    @SerializedName("payment_url")
    val paymentUrl: String?,

    @SerializedName("order_id")
    val orderId: Int?

)
