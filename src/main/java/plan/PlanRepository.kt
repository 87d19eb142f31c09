package plan

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.common.model.model.PlansQuestions
import app.calratra.android.domain.subscription.model.PricingDetail
import app.subscription.plan.PlanFetchInvoker
import app.subscription.plan.PlanFetcher
import kotlinx.collections.immutable.ImmutableList
import flow.FlowMapper
import mapping.SettingsStore

/**
 * The pricing page's data: the plans, the FAQ (from the profile config) and whether the user is signed in. [kind] 6 is the
 * pricing role.
 */
class PlanRepository(
    val planFetcher: PlanFetcher,
    private val faq: FlowMapper,
    private val userSession: SettingsStore,
    val kind: Int,
) {
    private suspend fun questions(): ImmutableList<PlansQuestions> = faq.plansQuestions()

    suspend fun fetchProducts(): ApiResponse<PricingDetail> {
        // Read before the plans are fetched, so a sign-in during the fetch is not reflected.
        val isLogin = userSession.isLogin()
        // Only a successful fetch loads the FAQ; Base is returned as Success, and an error passes
        // on just its message and code.
        return when (val plans = PlanFetchInvoker(this)()) {
            is ApiResponse.Error -> ApiResponse.Error(message = plans.message, code = plans.code)
            is ApiResponse.Success -> ApiResponse.Success(PricingDetail(plans.data, questions(), isLogin), plans.message)
            is ApiResponse.Base -> ApiResponse.Success(PricingDetail(plans.data, questions(), isLogin), plans.message)
        }
    }
}
