package work

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.OrderPlanDetails
import app.calratra.android.domain.subscription.model.PaymentStatus

/** Verifies a payment: the order as the server now has it, and its payment status. */
interface WorkScheduler {
    /**
     * The result is the order together with a payment status, and failures come back in the
     * ApiResponse.
     */
    suspend fun verifyPayment(orderId: Int, status: PaymentStatus, skuId: String, purchaseToken: String): ApiResponse<Pair<OrderPlanDetails, PaymentStatus>>
}
