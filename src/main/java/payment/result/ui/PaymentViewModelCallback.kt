/*
 * Serves as several callbacks in one class, chosen by switchId. With id 0 it receives the request
 * scope and installs its handlers: onLoading is a new instance with id 1, onSuccess fills the plan
 * fields and status, and onError sets FAILED. Any other id rewraps the current view state,
 * unchanged, in a SuccessResult.
 */
package payment.result.ui

import app.calratra.android.domain.subscription.model.OrderPlanDetails
import app.calratra.android.domain.subscription.model.PaymentStatus
import app.state.LoadedState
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
                scope.onLoading = PaymentViewModelCallback(viewModel, 1)
                // The result must be a Pair of OrderPlanDetails and PaymentStatus; any other
                // shape, or null, throws on the cast.
                scope.onSuccess = { result ->
                    val (order, status) = result as Pair<*, *>
                    order as OrderPlanDetails
                    viewModel.mutableState.update {
                        // The plan title fills planDescription, name and duration come from the
                        // plan, and price comes from the order itself.
                        LoadedState(it.value?.copy(
                            status = status as PaymentStatus,
                            planName = order.plan.name,
                            planDescription = order.plan.title,
                            planPrice = order.price,
                            planDuration = order.plan.duration,
                        ))
                    }
                }
                // Without an answer the payment cannot be confirmed, so the result shows failure.
                scope.onError = { _, _ ->
                    viewModel.mutableState.update { LoadedState(it.value?.copy(status = PaymentStatus.FAILED)) }
                }
            }

            else -> {
                // Re-emits the current view state as a result
                viewModel.mutableState.update {
                    SuccessResult(it.value?.copy())
                }
            }
        }
    }
}
