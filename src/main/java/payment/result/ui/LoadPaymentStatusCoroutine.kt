package payment.result.ui

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.PaymentStatus

suspend fun PaymentResultViewModel.loadPaymentStatus(): ApiResponse<*> {
    val factory = verifyPaymentFactory
    val state = this.state.value.value
    val status = state?.status ?: PaymentStatus.UNKNOWN
    // An order id that is not a number falls back to 0
    // toIntOrNull gives null on an empty or non-numeric order id, such as the initial "", leaving
    // orderId at 0.
    val orderId = state?.orderId?.toIntOrNull() ?: 0
    // The order id and status are read once from the current state.
    return factory.verifyPayment(orderId, status, state?.skuId.orEmpty(), state?.purchaseToken.orEmpty())
}
