package app.subscription.plan

import response.ApiResponse
import subscription.quota.RequestQuotaRefresher

class PlanFetcher(private val repository: RequestQuotaRefresher) {

    suspend operator fun invoke(): ApiResponse<List<Plan>, Unit> {
        val plansList = repository.planStatusApi.loadPlans()
        return ApiResponseMapperKt.transform(plansList, null, PlanItemsMapper(2))
    }
}
