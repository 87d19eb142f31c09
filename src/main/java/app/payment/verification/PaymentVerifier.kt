package app.payment.verification

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.subscription.model.OrderPlanDTO
import app.calratra.android.domain.subscription.model.OrderPlanDetails
import app.calratra.android.domain.subscription.model.PaymentStatus
import app.subscription.plan.ApiResponseMapperKt
import app.subscription.plan.OrderPlanDetailsMapper
import app.listing.ListingRepository
import app.payment.verify.VerifyPayment
import subscription.quota.RequestQuotaRefresher
import work.WorkScheduler

/**
 * Looks the order up on the server: its status there decides, whatever status the return link or
 * the store reported. A paid order also refreshes the request quota.
 */
class PaymentVerifier(private val repository: RequestQuotaRefresher, private val rule: VerifyPayment = VerifyPayment()) : WorkScheduler {
    /** As app/di builds it: the orders repository (kind 5) and the verification rule. */
    constructor(listing: ListingRepository, rule: VerifyPayment) : this(listing.orders, rule)

    override suspend fun verifyPayment(orderId: Int, status: PaymentStatus, skuId: String, purchaseToken: String): ApiResponse<Pair<OrderPlanDetails, PaymentStatus>> {
        val order = repository.planStatusApi.getOrder(orderId)
        // Any response that is not a Success gives a null status, which the rule treats as unpaid.
        val serverStatus = (order as? ApiResponse.Success)?.data?.status
        val details = ApiResponseMapperKt.transform<OrderPlanDTO, OrderPlanDetails>(order, null, OrderPlanDetailsMapper(2, null))
        val paid = rule.isPaid(serverStatus)
        // The quota is refreshed before the result is returned, so code that reads it afterwards
        // already sees the paid order.
        if (paid) repository.refreshRequestQuota()
        return when (details) {
            is ApiResponse.Success -> ApiResponse.Success(details.data to if (paid) PaymentStatus.SUCCESS else PaymentStatus.FAILED)
            is ApiResponse.Base -> ApiResponse.Success(details.data to if (paid) PaymentStatus.SUCCESS else PaymentStatus.FAILED)
            is ApiResponse.Error -> ApiResponse.Error(message = details.message, code = details.code)
        }
    }
}
