package app.payment.verify

import app.calratra.android.domain.subscription.model.PaymentStatus

/** The verification rule: only the server's own order status can make a payment successful. */
class VerifyPayment {
    /**
     * A null status is looked up as an empty string. Anything other than SUCCESS is unpaid.
     */
    fun isPaid(serverStatus: String?): Boolean =
        PaymentStatus.fromValue(serverStatus.orEmpty()) == PaymentStatus.SUCCESS
}
