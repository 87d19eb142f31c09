package request

import app.calratra.android.common.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** What a located call does while it loads, with its items, and on an error (message, code). */
class LocatedCallbacks<T> {
    var loading: () -> Unit = {}
    var updateItems: (T) -> Unit = {}
    var onError: (String, Int) -> Unit = { _, _ -> }
}

/** Runs [call] in [scope]: loading first, then the items of a success or the error. */
fun <T> located(call: suspend () -> ApiResponse<T>, scope: CoroutineScope, setup: LocatedCallbacks<T>.() -> Unit): Job {
    val callbacks = LocatedCallbacks<T>().apply(setup)
    return scope.launch {
        // loading runs inside the coroutine, just before the call starts.
        callbacks.loading()
        // Success and Base both hand their data to updateItems, and Error passes its message and
        // code. An exception thrown by call is not caught here and goes to the scope.
        when (val response = call()) {
            is ApiResponse.Success -> callbacks.updateItems(response.data)
            is ApiResponse.Base -> callbacks.updateItems(response.data)
            is ApiResponse.Error -> callbacks.onError(response.message, response.code)
        }
    }
}
