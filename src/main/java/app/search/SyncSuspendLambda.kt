package app.search

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.subscription.model.PlanStatus

/**
 * Suspends until the syncer returns; an error status passes through unchanged.
 */
class SyncSuspendLambda(private val owner: SearchViewModel) : suspend () -> ApiResponse<PlanStatus> {
    override suspend fun invoke(): ApiResponse<PlanStatus> = owner.syncer()
}
