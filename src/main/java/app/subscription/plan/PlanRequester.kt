package app.subscription.plan

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.CreatePaymentModel
import subscription.quota.RequestQuotaRefresher

class PlanRequester(private val repository: RequestQuotaRefresher) {

    /** Creates the payment of an order through a gateway; the bank sends the user back to the result deep link. */
    suspend operator fun invoke(orderId: Int, gateway: String): ApiResponse<CreatePaymentModel> {
        // Every payment created here sends the user back to this fixed link, so changing it
        // affects all gateways.
        val payment = repository.planStatusApi.createOrderPayment(orderId, gateway, "exampleapp://payment/result")
        // The order id goes to the mapper along with the gateway response.
        return ApiResponseMapperKt.transform(payment, null, CreatePaymentMapper(orderId, null))
    }
}
