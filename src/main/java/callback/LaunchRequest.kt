package callback

import app.calratra.android.common.network.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [request] in [scope] with the callbacks [configure] sets on an [AdsTrackingScope]: loading
 * on, loading off once the answer is in, then success with its data or error with message and
 * code. A thrown exception counts as an error.
 */
fun launchRequest(request: suspend () -> ApiResponse<*>, scope: CoroutineScope, configure: (AdsTrackingScope) -> Unit): Job {
    // configure runs before launch, so every callback is set before the request starts.
    val callbacks = AdsTrackingScope(scope).also(configure)
    return scope.launch {
        callbacks.onLoading(true)
        val response = try {
            request()
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so the job ends cancelled instead of reporting an error.
            throw e
        } catch (e: Exception) {
            // A thrown exception becomes an Error carrying its message, or an empty message.
            ApiResponse.Error<Any?>(message = e.message.orEmpty())
        }
        // Loading is switched off before success or error is reported.
        callbacks.onLoading(false)
        when (response) {
            is ApiResponse.Success -> callbacks.onSuccess(response.data)
            is ApiResponse.Base -> callbacks.onSuccess(response.data)
            is ApiResponse.Error -> callbacks.onError(response.message, response.code)
        }
    }
}
