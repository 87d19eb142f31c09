package ai.screen.content

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Crossfade content that shows the loading message for a `true` target and the
 * generating message for a `false` target.
 */
class MediaCrossfadeContent(
    private val showLoadingMessage: Boolean,
    private val isLoading: Boolean,
    private val loadingMessage: String,
    private val generatingMessage: String
) {
    /**
     * Each branch crossfades a different state: a true target tracks showLoadingMessage, a false
     * target tracks isLoading, and both take 500 ms.
     */
    @Composable
    operator fun invoke(target: Boolean) {
        when (target) {
            true -> Crossfade(
                targetState = showLoadingMessage,
                animationSpec = tween(500),
                content = { LoadingMessageContent(loadingMessage)(it) }
            )

            // The false branch keys on isLoading rather than showLoadingMessage, so the generating
            // message animates on its own flag.
            false -> Crossfade(
                targetState = isLoading,
                animationSpec = tween(500),
                content = { GeneratingMessageContent(generatingMessage)(it) }
            )
        }
    }
}
