/*
 * Renders the in-app update container from a SplashUiState, passing its update texts, forced flag
 * and update state along with the retry callback and an update action.
 */
package app.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import actions.StateAction
import splashstate.SplashUiState

class SplashScreenBody(
    val `$navController`: Function2<*, *, *>,
    val `$onRetry`: () -> Unit
) {
    @Composable
    operator fun invoke(viewState: SplashUiState) {
        // The StateAction with id 12 is remembered and rebuilt only when the stored function or
        // the view state changes.
        val onUpdate = remember(`$navController`, viewState) {
            StateAction(12, `$navController`, viewState)
        }
        ShowInAppUpdateContainerDefault(
            viewState.updateTitle,
            viewState.updateMessage,
            viewState.updateVersion,
            viewState.updateButtonText,
            viewState.isForceUpdate,
            viewState.inAppUpdateState,
            `$onRetry`,
            onUpdate
        )
    }
}
