package app.calratra.android.domain.subscription.model

/**
 * the model to hold the result of an app store payment verification
 *
 * @property orderId the order id of the purchase
 * @property status the verification status
 */
data class VerifyAppStorePayment(
    val orderId: Int,
    val status: String,
)
