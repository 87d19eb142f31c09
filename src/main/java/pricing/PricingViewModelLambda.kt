package pricing

import callback.AdsTrackingScope
import handlers.DisposeHandler
import kotlinx.coroutines.flow.update
import app.state.SuccessResult

/**
 * The type code picks the branch: 0 sets up the product-loading call, and any other value re-emits
 * the state.
 */
class PricingViewModelLambda(val type: Int, val viewModel: PricingViewModel) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            // Configures the product-loading API call
            0 -> {
                (p1 as AdsTrackingScope).apply {
                    collector = PricingDetailCollector(viewModel)
                    onClick = PricingViewModelLambda(1, viewModel)
                    onDispose = DisposeHandler(viewModel, 1)
                }
            }

            // Re-emits the current view state unchanged
            else -> {
                (p1 as Boolean)
                // Emits a copy of the current state so collectors get a new value even though no
                // field changed.
                viewModel.uiState.update { currentState ->
                    val viewState = currentState.value
                    SuccessResult(viewState?.copy())
                }
            }
        }
    }
}
