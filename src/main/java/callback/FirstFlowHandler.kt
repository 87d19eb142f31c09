/*
 * Runs the loader in the given scope, then clears loading and reports the first value of the Flow
 * it returns as success.
 */
package callback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import mainscreen.StateLoader

class FirstFlowHandler(
    private val callbacks: AdsTrackingScope,
    private val source: StateLoader
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val deferred = scope.async {
            source()
        }
        val flow = deferred.await() as Flow<Any>
        // Suspends until one value arrives; an empty flow throws instead.
        val data = flow.first()
        callbacks.loadingCallback(false)
        callbacks.successCallback(data)
    }
}
