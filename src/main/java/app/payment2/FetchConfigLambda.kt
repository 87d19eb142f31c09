package app.payment2

import kotlinx.coroutines.CoroutineScope

class FetchConfigLambda(private val viewModel: PaymentViewModel) {
    /**
     * The result decides the payment channel that StorePaymentLambda picks.
     */
    val fetch: suspend CoroutineScope.() -> Boolean = {
        viewModel.tracker.trackSupport()
    }
}
