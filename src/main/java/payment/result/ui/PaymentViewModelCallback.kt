package payment.result.ui

import handlers.ApiErrorHandler
import kotlinx.coroutines.flow.update
import callback.AdsTrackingScope
import app.state.SuccessResult

class PaymentViewModelCallback(
    private val viewModel: PaymentResultViewModel,
    private val switchId: Int
) : Function1<Any?, Unit> {

    override fun invoke(emission: Any?) {
        when (this.switchId) {
            0 -> {
                // Wires up the callbacks of the payment verification request
                val scope = emission as AdsTrackingScope
                // Loading reuses this class with a nonzero switch id, so it takes the else branch.
                scope.onLoading = PaymentViewModelCallback(viewModel, 1)
                scope.onSuccess = PaymentSuccessHandler(viewModel, null)
                scope.onFailure = ApiErrorHandler(viewModel, 2)
            }

            else -> {
                // Re-emits the current view state as a result
                viewModel.mutableState.update {
                    // Copying the data into a new SuccessResult re-emits the state even when data
                    // is unchanged; null data stays null.
                    SuccessResult(it.data?.copy())
                }
            }
        }
    }
}
