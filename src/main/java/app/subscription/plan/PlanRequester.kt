package app.subscription.plan

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.CreatePaymentModel
import subscription.quota.RequestQuotaRefresher

class PlanRequester(private val repository: RequestQuotaRefresher) {

    suspend operator fun invoke(planId: Int, redirectBackUrl: String): ApiResponse<CreatePaymentModel> {
        val planStatus = repository.planStatusApi.loadPlanStatus(planId, redirectBackUrl)
        return ApiResponseMapperKt.transform(planStatus, null, CreatePaymentMapper(planId, null))
    }
}
