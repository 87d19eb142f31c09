package subscription.quota

import api.Interpreter
import app.calratra.android.common.network.ApiResponse
import app.account.AccountDataSource
import app.calratra.android.data.subscription.model.PlanStatusDTO
import app.coroutine.state.LocalAssistanceRepository

/**
 * Refreshes the request quota flag in [LocalAssistanceRepository] from the plan status.
 *
 * The flag is set to true before the plan status is fetched; a successful response
 * without request information also leaves it true.
 *
 * It is also a kind hub over the account source: kind 27 (the chat's quota refresh, held by
 * AssistantViewModel) refreshes through the subscription repository the source wraps and passes
 * the new allowance on to the source.
 */
class RequestQuotaRefresher private constructor(
    private val api: Interpreter?,
    private val store: LocalAssistanceRepository?,
    val source: AccountDataSource?,
    val kind: Int,
) {
    constructor(planStatusApi: Interpreter, requestQuotaStore: LocalAssistanceRepository) : this(planStatusApi, requestQuotaStore, null, -1)
    constructor(source: AccountDataSource, kind: Int) : this(null, null, source, kind)

    val planStatusApi: Interpreter get() = api!!
    val requestQuotaStore: LocalAssistanceRepository get() = store!!

    suspend fun refreshRequestQuota(): ApiResponse<PlanStatusDTO> {
        source?.let { account ->
            val response = account.repository!!.refreshRequestQuota()
            if (response is ApiResponse.Success) account.sync(response.data?.requests?.canConsumeRequest ?: true)
            return response
        }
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
