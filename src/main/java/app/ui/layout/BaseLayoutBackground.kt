package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content for an animated-visibility block. The handler always receives false, whatever the tap,
 * so this background can never report true.
 */
class BaseLayoutBackground(
    val clickHandler: (Boolean) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * The scope argument is not used; the box depends only on the handler.
     */
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        // Full-size box that reports a tap on the background through the click handler
        Box(
            modifier = Modifier.fillMaxSize().clickable { clickHandler(false) }
        )
    }
}
