package app.subscription.plan

import response.ApiResponse
import subscription.quota.RequestQuotaRefresher

class PlanRequester(private val repository: RequestQuotaRefresher) {

    suspend operator fun invoke(planId: Int, redirectBackUrl: String): ApiResponse<CreatePayment, Unit> {
        val planStatus = repository.planStatusApi.loadPlanStatus(planId, redirectBackUrl)
        return ApiResponseMapperKt.transform(planStatus, null, CreatePaymentMapper(planId))
    }
}
