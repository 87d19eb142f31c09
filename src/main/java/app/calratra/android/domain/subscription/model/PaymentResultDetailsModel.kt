/*
 * Holds a payment result's duration, request total, image and description text.
 */
package app.calratra.android.domain.subscription.model

data class PaymentResultDetailsModel(
    val duration:String,
    val totalRequest:String,
    val image:String,
    val description:String,
)
