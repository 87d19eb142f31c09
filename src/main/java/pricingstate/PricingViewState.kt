package pricingstate

import app.calratra.android.domain.common.model.model.PlansQuestions
import app.calratra.android.domain.subscription.model.PlanItem
import kotlinx.collections.immutable.ImmutableList

/** The pricing page: plans, FAQ (updatedProducts), the selected plan, and the pending page-view and login flags. */
data class PricingViewState(
    val products: ImmutableList<PlanItem>,
    val updatedProducts: ImmutableList<PlansQuestions>,
    val selectedPlanIndex: Int,
    val isPageViewPending: Boolean,
    val isLogin: Boolean,
)
