/*
 * A one-argument splash callback whose id selects its job. Id 0 sets up an AdsTrackingScope's
 * handlers, and any other id reads the input as an overlay permission flag.
 */
package app.splash

import callback.AdsTrackingScope
import callbacks.ViewModelCallback
import app.state.StateWrapper
import app.state.SuccessResult
import kotlinx.coroutines.flow.update
import splashstate.SplashUiState

class SplashActions(
    val `$viewModel`: SplashViewModel,
    val `$id`: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when(`$id`) {
            0 -> {
                (input as AdsTrackingScope).apply {
                    // The loading handler is this class with id 1, so loading callbacks run the
                    // else branch.
                    onLoading = SplashActions(`$viewModel`, 1)
                    onSuccess = MediaItemClickAction(`$viewModel`, null)
                    onError = ViewModelCallback(`$viewModel`, 4)
                }
            }
            else -> {
                val canDrawOverlay = input as Boolean
                // When overlay drawing is allowed, isLoading becomes false. Null data stays null
                // inside the new SuccessResult.
                `$viewModel`.mutableUiState.update { currentState ->
                    SuccessResult(
                        ((currentState as StateWrapper)
                            .data as SplashUiState?)
                            ?.copy(isLoading = !canDrawOverlay)
                    )
                }
            }
        }
    }
}
