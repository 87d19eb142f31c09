package plan

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.user.model.LocalUserDTO
import app.calratra.android.domain.common.model.model.PlansQuestions
import app.calratra.android.domain.subscription.model.PricingDetail
import app.subscription.plan.PlanFetcher
import kotlinx.collections.immutable.ImmutableList
import session.UserSessionRepository

/**
 * The pricing page's data: the plans, the FAQ and whether the user is signed in. [kind] 6 is the
 * pricing role.
 */
class PlanRepository(
    private val planFetcher: PlanFetcher,
    private val questions: suspend () -> ImmutableList<PlansQuestions>,
    private val userSession: UserSessionRepository<LocalUserDTO>,
    val kind: Int,
) {
    suspend fun fetchProducts(): ApiResponse<PricingDetail> {
        val isLogin = userSession.getFirstSession().isLogin
        return when (val plans = planFetcher()) {
            is ApiResponse.Error -> ApiResponse.Error(message = plans.message, code = plans.code)
            is ApiResponse.Success -> ApiResponse.Success(PricingDetail(plans.data, questions(), isLogin), plans.message)
            is ApiResponse.Base -> ApiResponse.Success(PricingDetail(plans.data, questions(), isLogin), plans.message)
        }
    }
}
