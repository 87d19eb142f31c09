/*
 * Turns the placeholder choice into one modifier chain applied inside a full-size box, then
 * optionally composes caller content on top; status only affects whether the shimmer is visible.
 */
package app.calratra.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import extensions.calratraShimmer

/**
 * Draws the backdrop behind an async image while it is not yet shown; the look is picked by which
 * ImagePlaceholder constant is passed, compared by identity.
 */
class AsyncImageStateOverlay(
    private val state: ImagePlaceholder,
    private val modifier: Modifier,
    private val status: CalratraAsyncImageState,
    private val shape: Shape?,
    private val color: Color,
    private val placeholderContent: @Composable () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Only NONE and SHIMMER have their own branches; every other constant, PLACE_HOLDER
        // included, falls through to a solid background in color.
        val backgroundModifier = when {
            state === ImagePlaceholder.NONE -> modifier
            // Without a shape the shimmer uses RectangleShape, so its corners are square.
            state === ImagePlaceholder.SHIMMER -> modifier.calratraShimmer(
                isVisible = status != CalratraAsyncImageState.SUCCESS,
                shape = shape ?: RectangleShape
            )

            else -> modifier.background(color = color)
        }
        // The caller's modifier is chained after fillMaxSize, so its background or shimmer covers
        // the whole filled area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(backgroundModifier),
            contentAlignment = Alignment.Center
        ) {
            // So PLACE_HOLDER shows its content centered over the solid color background.
            if (state === ImagePlaceholder.PLACE_HOLDER) {
                placeholderContent()
            }
        }
    }
}
