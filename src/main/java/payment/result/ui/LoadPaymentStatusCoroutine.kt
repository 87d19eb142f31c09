package payment.result.ui

import app.calratra.android.domain.subscription.model.PaymentStatus
import purchase.PaymentStatusResult
import combine.ApiResponseCombiner
import app.subscription.plan.PaymentStatusCallback
import app.subscription.plan.VerifyPaymentAction
import utils.getOrZero

suspend fun PaymentResultViewModel.loadPaymentStatus(): Any? {
    val factory = verifyPaymentFactory
    val status = this.state.value.data?.status ?: PaymentStatus.UNKNOWN
    // An order id that is not a number falls back to 0
    var orderId = 0
    // toInt throws on an empty or non-numeric order id, such as the initial "", leaving orderId at
    // 0.
    try {
        orderId = this.state.value.data?.orderId?.toInt().getOrZero()
    } catch (e: Exception) {
    }
    // Both the action and the callback receive the same order id and status, read once from the
    // current state.
    return ApiResponseCombiner.interrupted(
        VerifyPaymentAction(orderId, factory.profileSync, null, status),
        PaymentStatusCallback(orderId, factory.profileSync, null, status),
        PaymentStatusResult(status, null, 2)
    )
}
