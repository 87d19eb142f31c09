package app.auth.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Kind 0: a submit that throws ends the registering state instead of crashing the screen. */
class ExceptionHandler(private val viewModel: OtpViewModel, private val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Every exception gets the same treatment: ApiLambda kind 2 receives false.
        ApiLambda(viewModel, 2)(false)
    }
}
