/*
 * Serves as a request callback whose behaviour is picked by type. Type 0 configures the product
 * fetch on an AdsTrackingScope. Any other type takes a Boolean loading flag and rewraps the
 * current state. Both write into the view model's uiState.
 */
package pricing

import callback.AdsTrackingScope
import app.calratra.android.domain.subscription.model.PricingDetail
import app.state.LoadedState
import uievent.ToastByString
import kotlinx.coroutines.flow.update
import app.state.SuccessResult

class PricingViewModelLambda(val type: Int, val viewModel: PricingViewModel) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            // Configures the product-loading API call
            0 -> {
                (p1 as AdsTrackingScope).apply {
                    // Replaces products with detail.plans and updatedProducts with
                    // detail.questions, sets isLogin, and leaves selectedPlanIndex unchanged.
                    onSuccess = { detail ->
                        detail as PricingDetail
                        viewModel.uiState.update { LoadedState(it.value?.copy(products = detail.plans, updatedProducts = detail.questions, isLogin = detail.isLogin)) }
                    }
                    // Loading changes go to a type-1 instance of this class.
                    onLoading = PricingViewModelLambda(1, viewModel)
                    // A failed load keeps the page as it is and says why in a toast.
                    onError = { message, _ ->
                        viewModel.uiState.update { LoadedState(it.value) }
                        viewModel.event.emitEventInScope(scope, ToastByString(message))
                    }
                }
            }

            // Re-emits the current view state unchanged
            else -> {
                (p1 as Boolean)
                viewModel.uiState.update { currentState ->
                    val viewState = currentState.value
                    // The flag's value is ignored: true or false both give an equal copy wrapped
                    // as SuccessResult, and a null state stays null.
                    SuccessResult(viewState?.copy())
                }
            }
        }
    }
}
