package app.payment2

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class StorePaymentLambda(
    private val viewModel: PaymentViewModel,
    private val scope: CoroutineScope,
    private val activity: ComponentActivity
) {
    /**
     * Waits for the support check before setting the channel, then gives both scope holders the
     * same scope.
     */
    val execute: suspend CoroutineScope.() -> Unit = {
        val isSupported = async(block = FetchConfigLambda(viewModel).fetch).await()

        viewModel.paymentChannelFlow.update {
            // True selects APP_STORE; false falls back to BANK_PORTAL.
            if (isSupported) PaymentChannel.APP_STORE else PaymentChannel.BANK_PORTAL
        }

        viewModel.primaryScopeHolder.scope = scope
        viewModel.secondaryScopeHolder.scope = scope
    }
}
