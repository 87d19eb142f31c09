/*
 * Lays out the animated media area as a full-size Box, centered, that stacks two crossfades. The
 * first switches on isProcessing and shows MediaCrossfadeContent's loading or generating message,
 * each of which is itself a crossfade. The second switches on isPlaying and shows playingMessage
 * through MediaTextCrossfade. Every fade uses a 500 ms tween.
 */
package ai.screen.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content of the animated media area: two centered crossfades, one for the status
 * messages and one for the playing message.
 */
class MediaVisibilityContent(
    private val modifier: Modifier,
    private val isProcessing: Boolean,
    private val isPlaying: Boolean,
    private val showLoadingMessage: Boolean,
    private val isLoading: Boolean,
    private val loadingMessage: String,
    private val generatingMessage: String,
    private val playingMessage: String
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope so it can be called from inside
     * AnimatedVisibility content.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Example: with isProcessing false and isLoading true, this shows
            // MediaCrossfadeContent with a false target, which crossfades on isLoading and shows
            // the generating message.
            Crossfade(
                targetState = isProcessing,
                animationSpec = tween(500),
                content = {
                    MediaCrossfadeContent(showLoadingMessage, isLoading, loadingMessage, generatingMessage)(it)
                }
            )
            // As the later child of the Box, this crossfade is drawn on top of the status-message
            // crossfade.
            Crossfade(
                targetState = isPlaying,
                animationSpec = tween(500),
                content = { MediaTextCrossfade(playingMessage)(it) }
            )
        }
    }
}
