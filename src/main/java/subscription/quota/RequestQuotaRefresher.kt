package subscription.quota

import api.Interpreter
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.subscription.model.PlanStatusDTO
import app.coroutine.state.LocalAssistanceRepository

/**
 * Refreshes the request quota flag in [LocalAssistanceRepository] from the plan status.
 *
 * The flag is set to true before the plan status is fetched; a successful response
 * without request information also leaves it true.
 */
class RequestQuotaRefresher(
    val planStatusApi: Interpreter,
    val requestQuotaStore: LocalAssistanceRepository,
) {

    suspend fun refreshRequestQuota(): ApiResponse<PlanStatusDTO> {
        // The flag is set to true before the request, so it stays true when the call fails or
        // returns a non-success response.
        requestQuotaStore.updateBooleanFlag(true)

        val response = planStatusApi.getPlanStatus()
        if (response is ApiResponse.Success) {
            // A missing data, requests or canConsumeRequest value also counts as true.
            requestQuotaStore.updateBooleanFlag(response.data?.requests?.canConsumeRequest ?: true)
        }
        return response
    }
}
