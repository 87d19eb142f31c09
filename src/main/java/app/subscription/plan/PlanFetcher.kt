/*
 * Loads the plans through the planStatusApi of a RequestQuotaRefresher, then converts the raw
 * result with transform and a PlanItemsMapper into an ApiResponse holding an immutable list of
 * PlanItem.
 */
package app.subscription.plan

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.PlanItem
import kotlinx.collections.immutable.ImmutableList
import subscription.quota.RequestQuotaRefresher

class PlanFetcher(private val repository: RequestQuotaRefresher) {

    suspend operator fun invoke(): ApiResponse<ImmutableList<PlanItem>> {
        val plansList = repository.planStatusApi.loadPlans()
        return ApiResponseMapperKt.transform(plansList, null, PlanItemsMapper(2, null))
    }
}
