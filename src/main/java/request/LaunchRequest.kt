package request

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** What a launched block does with its result or with the exception it threw. */
class RequestCallbacks<T> {
    var onSuccess: (T) -> Unit = {}
    var onError: (Throwable) -> Unit = {}
    var onLoading: (Boolean) -> Unit = {}
}

/** Runs [block] in [scope], then hands its result to onSuccess, or a thrown exception to onError. */
fun <T> launchRequest(scope: CoroutineScope, block: suspend () -> T, setup: RequestCallbacks<T>.() -> Unit = {}): Job {
    // Setup runs once before the launch, so the callbacks are fixed before the block starts.
    val callbacks = RequestCallbacks<T>().apply(setup)
    return scope.launch {
        val result = try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine cancels normally and never reaches
            // onError.
            throw e
        } catch (e: Exception) {
            // Only an Exception is caught, and an Error propagates. onLoading is never called
            // here.
            callbacks.onError(e)
            return@launch
        }
        // onSuccess runs outside the try, so an exception it throws does not reach onError.
        callbacks.onSuccess(result)
    }
}
