package ai.screen.content

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/**
 * Crossfades the given text, using a different content for a `true` and a `false` target.
 */
class MediaTextCrossfade(
    private val text: String
) {
    /**
     * Both branches crossfade the same text for 500 ms; only the content lambda taken from
     * IconWidgetUpdater differs with the target.
     */
    @Composable
    operator fun invoke(target: Boolean) {
        when (target) {
            true -> Crossfade(
                targetState = text,
                animationSpec = tween(500),
                content = IconWidgetUpdater.activeContent
            )

            false -> Crossfade(
                targetState = text,
                animationSpec = tween(500),
                content = IconWidgetUpdater.inactiveContent
            )
        }
    }
}
