/*
 * Draws a pulsing glow behind a centred async image inside a BoxWithConstraints. It runs its own
 * repeating alpha animation on the passed transition and hands that state to GlowDrawBehind. The
 * glow is sized from the scope's max width. The image sits on top at a fixed size, faded by
 * imageAlpha.
 */
package floatingbutton

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage

class NeonGlowContent(
    val transition: InfiniteTransition,
    val glowAlpha: State<Float>,
    val size: Dp,
    val imageUrl: String,
    val color: Color,
    val imageAlpha: State<Float>
) {
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        val maxSize = boxWithConstraintsScope.maxWidth

        // Pulses from 0.35 to 1 over 900 ms and back, a 1.8 s cycle, so the glow never fully fades
        // out.
        val localGlow = transition.animateFloat(
            initialValue = 0.35f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(900, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            ),
            label = "glowAlpha"
        )

        Box(
            modifier = with(boxWithConstraintsScope) { Modifier.matchParentSize() }
                .drawBehind(
                    remember(maxSize, localGlow) {
                        GlowDrawBehind(
                            radius = maxSize,
                            color = color,
                            glowAlpha = localGlow
                        )
                    }
                )
        )

        Canvas(modifier = Modifier.fillMaxSize()) { }

        // Placed last so it is drawn over the glow; its alpha is read during composition, so
        // changes to imageAlpha recompose this function.
        CalratraAsyncImage(
            imageUrl,
            Modifier
                .size(size)
                .alpha(imageAlpha.value),
            ImagePlaceholder.NONE
        )
    }
}
