package app.coroutines.request

import app.calratra.android.common.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Typed callbacks of a request: its data on success, its message on error. */
class RequestScope<T> {
    /**
     * Both default to doing nothing, so an outcome whose callback the setup leaves unset is
     * ignored.
     */
    var onSuccess: (T) -> Unit = {}
    var onError: (String) -> Unit = {}
}

/** [callback.launchRequest] with typed callbacks set on a [RequestScope]. */
@Suppress("UNCHECKED_CAST")
fun <T> launchRequest(request: suspend () -> ApiResponse<T>, scope: CoroutineScope, setup: RequestScope<T>.() -> Unit): Job {
    val callbacks = RequestScope<T>().apply(setup)
    return callback.launchRequest(request, scope) {
        // The data arrives untyped and is cast unchecked to T, so a wrong T fails only inside
        // onSuccess. The error's second argument is dropped.
        it.onSuccess = { data -> callbacks.onSuccess(data as T) }
        it.onError = { message, _ -> callbacks.onError(message) }
    }
}
