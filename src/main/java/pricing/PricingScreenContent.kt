/*
 * Renders the pricing screen by handing the view state's products, updatedProducts and
 * selectedPlanIndex to showPlanList, with plan taps routed to the view model's getPlan.
 */
package pricing

import pricingstate.PricingViewState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class PricingScreenContent(val viewModel: PricingViewModel) {

    @Composable
    operator fun invoke(viewState: PricingViewState, innerPadding: PaddingValues) {
        showPlanList(
            innerPadding = innerPadding,
            selectedPlanIndex = viewState.selectedPlanIndex,
            orderPlan = viewModel::getPlan,
            products = viewState.products,
            questions = viewState.updatedProducts,
        )
    }
}
