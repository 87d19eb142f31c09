/*
 * Installs API-call callbacks for OtpViewModel, chosen by kind. Kinds 0 and 3 fill an
 * AdsTrackingScope's loading, success and error hooks, and any other kind casts its input to
 * Boolean and stores it as isRegistering.
 */
package app.auth.viewmodel

import app.state.LoadedState
import callback.AdsTrackingScope

class ApiLambda(
    private val viewModel: OtpViewModel,
    private val kind: Int,
): (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {input as AdsTrackingScope
                // The loading hook is an ApiLambda of kind 2 (4 for kind 3), which falls to the
                // else branch, so loading toggles isRegistering.
                input.onLoading = ApiLambda (
                    viewModel = viewModel, kind = 2 )
                input.onSuccess = { RegisterHandler(viewModel, null).invoke(it, null) }
                input.onError = StateUpdateAction(viewModel, 0) } 3 -> {input as AdsTrackingScope
                input.onLoading = ApiLambda(
                    viewModel = viewModel,
                    kind = 4)
                input.onSuccess = { PlanSelectedHandler(viewModel, null).invoke(it, null) }
                input.onError = StateUpdateAction(viewModel, 1) } else -> setRegistering( status = input as Boolean
                )
        }
    }

    private fun setRegistering(status: Boolean)  {
        // Retries until compareAndSet wins, so a concurrent update is re-read rather than
        // overwritten.
        while (true) {
            val loginViewState = viewModel.mutableState.value

            if (viewModel.mutableState.compareAndSet(
                    loginViewState, LoadedState(
                        loginViewState.state?.copy(
                            isRegistering = status
                        )
                    )
                )
            )  return

        }

    }
}
