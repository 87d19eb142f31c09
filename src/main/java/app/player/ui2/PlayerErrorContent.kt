package app.player.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.CalratraApiError
import player.state.ViewLogState

/**
 * Draws the error screen inside an animated visibility scope. canRetry chooses the alternative
 * variant of CalratraApiError.
 */
internal class PlayerErrorContent(
        private val onRetry: () -> Unit,
        private val playerState: ViewLogState,
        private val errorTitle: String,
        private val errorMessage: String,
        private val canRetry: Boolean
) {
    @Composable
    operator fun invoke(
            playerScope: AnimatedVisibilityScope
    ) = with(playerScope) {
        val modifier = Modifier.fillMaxSize()
        // Read in composition, so the description follows the current locale and configuration.
        val contentDescription = stringResource(R.string.try_again)
        // Keyed on onRetry and playerState, so the wrapper lambda stays the same object across
        // recompositions until either one changes.
        val onRetryNoContext = remember(onRetry, playerState) { { onRetry() } }
        // lastButtonRequestFocus puts focus on the last button when the error appears.
        CalratraApiError(
                onRetry = onRetryNoContext,
                errorTitle = errorTitle,
                errorMessage = errorMessage,
                alternativeVariant = canRetry,
                modifier = modifier,
                contentDescription = contentDescription,
                lastButtonRequestFocus = true
        )
    }
}
