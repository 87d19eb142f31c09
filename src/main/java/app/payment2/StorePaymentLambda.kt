/*
 * Sets the payment channel in the view model's UI state from a support check run in a child
 * coroutine.
 */
package app.payment2

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.state.LoadedState
import providerui.PaymentChannel
import providerui.ProviderViewModel

class StorePaymentLambda(
    private val viewModel: ProviderViewModel,
    private val scope: CoroutineScope,
    private val activity: ComponentActivity
) {
    /**
     * Waits for the support check before setting the channel of the checkout state.
     */
    val execute: suspend CoroutineScope.() -> Unit = {
        val isSupported = async(block = FetchConfigLambda(viewModel).fetch).await()

        viewModel.mutableUiState.update {
            // true gives APP_STORE and false gives BANK_PORTAL; a null current value copies to
            // null, so LoadedState then wraps null.
            LoadedState(it.value?.copy(channel = if (isSupported) PaymentChannel.APP_STORE else PaymentChannel.BANK_PORTAL))
        }
    }
}
