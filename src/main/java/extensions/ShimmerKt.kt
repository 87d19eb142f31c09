/*
 * Overlays a moving diagonal gradient on a clipped element. An infinite transition drives an
 * offset from 0 to 1000, and the draw cache turns it into a gradient band painted over the content
 * only while isVisible is true.
 */
package extensions

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipRect
import app.ui.theme.AppTheme

/**
 * Создает бесконечную shimmer анимацию на UI-элементе
 */
@Composable
fun Modifier.calratraShimmer(
    isVisible: Boolean,
    shape: Shape = RoundedCornerShape(0),
): Modifier {
    val transition = rememberInfiniteTransition(label = "Shimmer")

    // Each 1000 ms pass runs from 0 to 1000 and then jumps back to 0, because infiniteRepeatable
    // restarts by default.
    val translateAnim by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000) // скорость движения
        ),
        label = "ShimmerOffset"
    )

    val colors = listOf(
        AppTheme.colors.shimmerBase,
        AppTheme.colors.shimmerHighlight,
        AppTheme.colors.shimmerBase
    )

    // Clipping comes before drawing so the overlay follows the shape's corners.
    return this
        .clip(shape)
        .drawWithCache {
            // Because translateAnim is read here, the cache rebuilds the brush as the animation
            // advances. At 500 the gradient runs from (500,500) to (750,750) with the highlight at
            // (625,625); outside that band the clamped end colour, shimmerBase, fills.
            val brush = Brush.linearGradient(
                colors = colors,
                start = Offset(translateAnim, translateAnim),
                end = Offset(translateAnim + 250f, translateAnim + 250f)
            )
            onDrawWithContent {
                clipRect {
                    this@onDrawWithContent.drawContent()
                    // Content is always drawn, and the overlay is added only when isVisible is
                    // true; the animation keeps running either way.
                    if (isVisible) {
                        drawRect(
                            brush = brush,
                            topLeft = Offset.Zero,
                            size = size,
                        )
                    }
                }
            }
        }
}
