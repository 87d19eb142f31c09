package app.account

import configuration.ConfigProvider
import subscription.quota.RequestQuotaRefresher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The signed-in account's request allowance as the chat last reported it: whether it may send
 * another request, and how many requests were counted outside its plan.
 */
class AccountDataSource(val configProvider: ConfigProvider?, val repository: RequestQuotaRefresher? = null) {
    /** The form the graph builds: over the subscription repository, whose quota refresh it syncs. */
    constructor(repository: RequestQuotaRefresher) : this(null, repository)

    /**
     * Starts true, so requests are allowed until a sync says otherwise.
     */
    private val canConsume = MutableStateFlow(true)
    val canConsumeRequest = canConsume.asStateFlow()
    var consumptionCount = 0L
        private set

    /**
     * Only the latest value is kept; setting an equal value does not notify collectors again.
     */
    suspend fun sync(canConsumeRequest: Boolean) {
        canConsume.value = canConsumeRequest
    }

    /** A request answered outside the plan (consumption type other than "plan") is counted. */
    fun countConsumption() {
        // Held in memory only, starting at zero for each instance.
        consumptionCount++
    }
}
