/*
 * Composes a neon-styled button face: an accent-filled box that fills its parent and centres a
 * NeonGlowContent holding the glow and the image. Every parameter is passed straight through to
 * that content unchanged.
 */
package floatingbutton

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTheme

class NeonButtonContent(
    val transition: InfiniteTransition,
    val glowAlpha: State<Float>,
    val size: Dp,
    val imageUrl: String,
    val color: Color,
    val imageAlpha: State<Float>
) {

    @Composable
    operator fun invoke() {

        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.accent),
            contentAlignment = Alignment.Center
        ) {
            // Receives this constraints scope so the glow can size itself from the measured max
            // width and fill the parent box.
            NeonGlowContent(
                transition = transition,
                glowAlpha = glowAlpha,
                size = size,
                imageUrl = imageUrl,
                color = color,
                imageAlpha = imageAlpha
            ).invoke(this)
        }
    }
}
