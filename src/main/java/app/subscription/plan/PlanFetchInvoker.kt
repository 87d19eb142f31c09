/*
 * Gets the planFetcher from the PlanRepository on every call, runs it, and returns its ApiResponse
 * of PlanItem list unchanged.
 */
package app.subscription.plan

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.PlanItem
import kotlinx.collections.immutable.ImmutableList
import plan.PlanRepository

class PlanFetchInvoker(private val holder: PlanRepository) {
    suspend operator fun invoke(): ApiResponse<ImmutableList<PlanItem>> {
        val dependency = holder.planFetcher
        return dependency.invoke()
    }
}
