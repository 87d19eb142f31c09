/*
 * Keeps the payment result screen state and starts verifying the payment as soon as it is created.
 * The state starts as a SuccessResult with UNKNOWN status and empty strings. Init copies status,
 * order id, sku id and purchase token from the navigation route, then launches loadPaymentStatus,
 * which reads those values back from the state. A PaymentViewModelCallback with switch id 0 sets
 * up the handlers that write plan details and the final status into mutableState.
 */
package payment.result.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.calratra.android.domain.subscription.model.PaymentStatus
import app.calratra.android.feature.purchase.screen.result.route.PaymentResult
import app.coroutines.resume.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import model.PaymentViewState
import callback.launchRequest
import app.state.StateWrapper
import app.state.SuccessResult
import work.WorkScheduler
import app.viewmodel.EventViewModel

class PaymentResultViewModel constructor(
    savedStateHandle: SavedStateHandle,
    val verifyPaymentFactory: WorkScheduler,
    event: EventBus,
) : EventViewModel(event) {
    val mutableState =
        MutableStateFlow<StateWrapper<PaymentViewState>>(
            SuccessResult(
                PaymentViewState(
                    status = PaymentStatus.UNKNOWN,
                    orderId = "",
                    purchaseToken = "",
                    skuId = "",
                    planName = "",
                    planDescription = "",
                    planPrice = "",
                    planDuration = "",
                )
            )
        )
    val state = mutableState.asStateFlow()

    init {
        val paymentResult: PaymentResult =
            savedStateHandle.toRoute<PaymentResult>()
        // fromValue turns the raw route status into a PaymentStatus; the plan fields keep their
        // empty strings until verification answers.
        val paymentStatus = PaymentStatus.fromValue(paymentResult.paymentStatus)
        mutableState.update {
            SuccessResult(
                it.value?.copy(
                    status = paymentStatus,
                    orderId = paymentResult.orderId,
                    skuId = paymentResult.skuId,
                    purchaseToken = paymentResult.purchaseToken,
                )
            )
        }
        launchRequest({ loadPaymentStatus() }, viewModelScope, PaymentViewModelCallback(this, 0))
    }
}
