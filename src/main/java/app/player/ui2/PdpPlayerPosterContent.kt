/*
 * Draws the full-size clickable poster inside PDPPlayerPoster's fade container: the image at the
 * given URL, plus a centered progress indicator while the shared ViewLogState says the poster is
 * not yet loaded. Because isPosterLoaded is read as state during composition, a change to it
 * recomposes this content and removes the spinner.
 */
package app.player.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage
import app.calratra.components.CalratraCircleProgressIndicator
import app.ui.theme.AppTheme
import player.state.ViewLogState

internal class PdpPlayerPosterContent(
    private val onPoster: () -> Unit,
    private val posterUrl: String,
    private val contentScale: ContentScale,
    private val visibilityState: ViewLogState,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The whole box, including the area under the spinner, forwards taps to onPoster.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    enabled = true,
                    onClick = { onPoster() },
                ),
        ) {
            // The image is composed first, so the spinner composed after it in the Box sits on
            // top.
            CalratraAsyncImage(
                model = posterUrl,
                modifier = Modifier.fillMaxSize(),
                placeholder = ImagePlaceholder.NONE,
                contentScale = contentScale,
            )

            // Spinner stays on top of the poster until the player reports it is loaded.
            if (!visibilityState.isPosterLoaded.value) {
                CalratraCircleProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppTheme.colorSchema.primary,
                )
            }
        }
    }
}
