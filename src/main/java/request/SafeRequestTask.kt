package request

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Runs [task], hands its result to onSuccess, then ends the loading. */
class SafeRequestTask<T>(
    private val task: suspend (CoroutineScope) -> T,
    private val callbacks: RequestCallbacks<T>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * If task throws, neither onSuccess nor onLoading(false) runs. A RequestExceptionHandler in
     * the context ends the loading instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = task(scope)
        callbacks.onSuccess(result)
        // Loading ends after onSuccess, so the success handler still sees loading on.
        callbacks.onLoading(false)
    }
}

/** A launched task that threw: the loading ends and the error goes to onError. */
class RequestExceptionHandler(private val callbacks: RequestCallbacks<*>, private val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Only an exception the coroutine did not catch reaches this, never a cancellation. Loading
     * ends before onError runs.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callbacks.onLoading(false)
        callbacks.onError(exception)
    }
}
