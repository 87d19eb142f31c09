/*
 * Same fields as the result details, plus a parsed payment status.
 */
package app.calratra.android.domain.subscription.model

data class PaymentResultModel(
    val duration:String,
    val totalRequest:String,
    val image:String,
    val description:String,
    val paymentStatus: PaymentStatus
)
