package clock

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.OrderPlanDetails
import app.subscription.plan.ApiResponseMapperKt
import app.subscription.plan.OrderPlanDetailsMapper
import subscription.quota.RequestQuotaRefresher

/**
 * Kind hub: [kind] picks the role. Kind 6 is the order repository over the subscription
 * repository in [source].
 */
class Clock(val source: Any?, val kind: Int) {

    /** Kind 6: creates an unpaid order for the plan and maps it with its plan and gateways. */
    suspend fun purchase(planId: Int): ApiResponse<OrderPlanDetails> {
        val order = (source as RequestQuotaRefresher).planStatusApi.createOrder(planId)
        return ApiResponseMapperKt.transform(order, null, OrderPlanDetailsMapper(2, null))
    }
}
