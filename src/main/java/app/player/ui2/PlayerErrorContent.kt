/*
 * Shows the player's error view over the full available size. Its message, image address and retry
 * callback come from constructor values, and its button label comes from the localized try-again
 * string resource.
 */
package app.player.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.calratra.android.R
import app.calratra.components.CalratraApiError
import player.state.ViewLogState

/**
 * Draws the error screen inside an animated visibility scope. canRetry chooses the alternative
 * variant of CalratraApiError (without its full-screen background); errorTitle is its image.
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
        // The resource string becomes the button's visible text, not an accessibility description.
        val contentDescription = stringResource(R.string.try_again)
        // remember keyed on onRetry and playerState returns the same wrapper lambda across
        // recompositions until either key changes, so CalratraApiError sees a stable onTryAgain.
        val onRetryNoContext: () -> Unit = remember(onRetry, playerState) { { onRetry() } }
        // isLottie is fixed to false, and errorMessage becomes the visible text.
        CalratraApiError(
                onTryAgain = onRetryNoContext,
                text = errorMessage,
                imageUrl = errorTitle,
                isLottie = false,
                modifier = modifier,
                buttonText = contentDescription,
                hideImage = canRetry
        )
    }
}
