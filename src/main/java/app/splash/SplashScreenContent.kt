/*
 * Shows the default splash loading container with the given modifier. The loading flag is read
 * from the view model's current uiState rather than the state parameter, and that value must be a
 * StateWrapper for the cast to succeed. Null data gives a null isLoading, which
 * BooleanUtils.orFalse converts.
 */
package app.splash

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.StateWrapper
import util.BooleanUtils
import splashstate.SplashUiState

class SplashScreenContent(
    val `$navController`: SplashViewModel,
    val `$modifier`: Modifier
) {
    @Composable
    operator fun invoke(state: SplashUiState) {
        ShowSplashLoadingContainerDefault(
            BooleanUtils.orFalse(
                ((`$navController`.uiState.value as StateWrapper)
                    .data as SplashUiState?)
                    ?.isLoading
            ),
            `$modifier`
        )
    }
}
