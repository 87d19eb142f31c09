/*
 * Wraps the tracker's trackSupport call as a coroutine block that returns its Boolean result.
 */
package app.payment2

import kotlinx.coroutines.CoroutineScope
import providerui.ProviderViewModel

class FetchConfigLambda(private val viewModel: ProviderViewModel) {
    val fetch: suspend CoroutineScope.() -> Boolean = {
        viewModel.tracker.trackSupport()
    }
}
