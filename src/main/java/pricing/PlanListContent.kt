/*
 * Fills a lazy list with the pricing screen in a fixed order: a title item, one item per plan, an
 * info text item, then the FAQ section built from the questions.
 */
package pricing

import androidx.compose.foundation.lazy.LazyListScope
import app.calratra.android.domain.common.model.model.PlansQuestions
import app.calratra.android.domain.subscription.model.PlanItem
import kotlinx.collections.immutable.ImmutableList

internal class PlanListContent(private val plans: ImmutableList<PlanItem>, private val selectedPlanId: Int, private val onPlanSelected: (Int) -> Unit, private val questions: ImmutableList<PlansQuestions>) : Function1<LazyListScope, Unit> {
    override fun invoke(peopleScope: LazyListScope) {
        peopleScope.item { PricingTitleLambda(this) }
        peopleScope.items(plans.size) { plan ->
            val item = plans[plan]
            // Selection is decided by id equality, so a selectedPlanId that matches no plan leaves
            // every row unselected.
            val isPlanSelected = item.id == selectedPlanId
            showPlanItem(item.duration, item.requestsTotal, item.price, item.details.originalPrice, item.id, isPlanSelected, onPlanSelected, highlighted = item.details.isPromoted)
        }
        peopleScope.item { PricingInfoLambda(this) }
        peopleScope.item {
            showFrequentlyQuestions(questions)
        }
    }
}
