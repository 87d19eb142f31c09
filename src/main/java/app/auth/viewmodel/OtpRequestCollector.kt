package app.auth.viewmodel

import app.calratra.android.common.network.ApiResponse
import callback.AdsTrackingScope
import callback.ApiCallHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Submits the typed code: registering shows while it runs, then the register result or a wrong-code state follows. */
class OtpRequestCollector(private val viewModel: OtpViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val request = AdsTrackingScope(scope).also(ApiLambda(viewModel, 0))
        request.onLoading(true)
        ApiCallHandler({ SubmitAction(viewModel).run() as ApiResponse<Any> }, request)()
    }
}

/** Runs the countdown of the time left to enter the code. */
class OtpCodeCollector(private val viewModel: OtpViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CountdownTimer(viewModel).run()
}

/** Creates the order for the plan chosen before sign-in (the order repository of the view model). */
class CheckoutViewModel(private val viewModel: OtpViewModel, private val planId: Int, completion: Continuation<*>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = ResendCodeAction(viewModel, planId).run()
}
