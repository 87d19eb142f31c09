/*
 * Paints a radial glow circle behind content in a fixed colour, its strength scaled by a shared
 * alpha state. The state is read inside the draw call, so a changing alpha triggers a redraw
 * without recomposition.
 */
package floatingbutton

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class GlowDrawBehind(
    val radius: Dp,
    val color: Color,
    val glowAlpha: State<Float>
): (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Use the dp argument; no LocalDensity lookup here
            val px = radius.toPx()
            // The circle spans 80% of the given radius, e.g. 100 px becomes 80 px.
            val scaledRadius = px / 1.25f
            // Colour stops are spaced evenly from the centre outward, fading from full glow alpha
            // to transparent; all of them scale with glowAlpha, so a value of 0 draws nothing
            // visible.
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        color.copy(alpha = 1.0f * glowAlpha.value),
                        color.copy(alpha = 0.75f * glowAlpha.value),
                        color.copy(alpha = 0.50f * glowAlpha.value),
                        color.copy(alpha = 0.25f * glowAlpha.value),
                        color.copy(alpha = 0.12f * glowAlpha.value),
                        color.copy(alpha = 0.06f * glowAlpha.value),
                        Color.Transparent
                    ),
                    radius = scaledRadius,
                    center = center
                ),
                radius = scaledRadius,
                center = center
            )
        }
    }
}
