/*
 * Draws a series card as two tinted, bordered back layers peeking above a clipped front layer,
 * with the whole stack as one click target. Both public functions go through
 * BaseCalratraSeriesCard, which lays out the back layers and hands its front layer's BoxScope to
 * the content: an async image for the card, caller content for the container.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.ui.theme.AppTheme
import app.calratra.components.CalratraAsyncImageState as AsyncImageState
import app.calratra.components.CalratraSeriesCardContent
import app.calratra.components.CalratraSeriesContainerContent

@Composable
fun CalratraSeriesCard(
    imageUrl: String,
    modifier: Modifier = Modifier,
    imageState: AsyncImageState? = null,
    contentScale: ContentScale = ContentScale.Fit,
    onClick: () -> Unit = {},
    onImageLoaded: (AsyncImageState) -> Unit = {},
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
) {
    // A null imageState falls back to AsyncImageState.INIT, and state changes go out through
    // onImageLoaded.
    BaseCalratraSeriesCard(shape = shape, onClick = onClick, modifier = modifier) {
        // The result is invoked with the front layer's BoxScope, so the image lays out inside the
        // clipped area.
        CalratraSeriesCardContent(
            imageUrl = imageUrl,
            currentState = imageState ?: AsyncImageState.INIT,
            onStateChange = onImageLoaded,
            contentScale = contentScale,
            shape = shape,
        ).invoke(this)
    }
}

/**
 * A layered card container for series items.
 * Features stacked back layers behind a clipped content layer.
 */
@Composable
fun CalratraSeriesContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    shape: RoundedCornerShape = RoundedCornerShape(12.dp),
    content: @Composable () -> Unit
) {
    BaseCalratraSeriesCard(shape = shape, onClick = onClick, modifier = modifier) {
        CalratraSeriesContainerContent(content = content).invoke(this)
    }
}

/**
 * Every child uses matchParentSize, so none of them sizes the outer Box; the card's size must come
 * from constraints in the caller's modifier.
 */
@Composable
private fun BaseCalratraSeriesCard(
    shape: RoundedCornerShape,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The clickable takes the caller's modifier and onClick, so the whole stack, back layers included,
    // forms a single click target.
    Box(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        // Narrowest back layer, not shifted
        BackLayer(topOffset = 0.dp, shape = shape, padding = 16.dp)

        // Wider back layer, shifted 5.dp down
        BackLayer(topOffset = 5.dp, shape = shape, padding = 8.dp)

        // The 10.dp top padding matches the back layers' bottom padding, so all three layers share
        // one height; in a 200.dp card the front spans 10–200, the first back layer 0–190 and the
        // second 5–195, leaving a 5.dp strip of each above the front.
        Box(
            modifier = Modifier.padding(top = 10.dp).matchParentSize().clip(shape),
            contentAlignment = Alignment.TopStart
        ) {
            // Content runs in this inner Box's scope, so its alignment refers to the clipped front
            // area.
            content()
        }
    }
}

@Composable
@JvmName("updateBackLayer")
internal fun BoxScope.BackLayer(
    topOffset: Dp,
    shape: RoundedCornerShape,
    padding: Dp,
    modifier: Modifier = Modifier,
    ) {
    // Padding comes before offset, so the shift moves the already inset rectangle.
    Box(
        modifier = modifier
            .padding(horizontal = padding, vertical = 0.dp)
            .padding(bottom = 10.dp)
            .offset(y = topOffset, x = 0.dp)
            .matchParentSize()
            .clip(shape)
            .background(
                color = AppTheme.colors.primary.copy(alpha = 0.08f),
                shape = shape
            )
            .border(
                width = 1.dp,
                color = AppTheme.colors.primary.copy(alpha = 0.16f),
                shape = shape
            ),
        contentAlignment = Alignment.Center
    ) {
        Box(Modifier.fillMaxSize())
    }
}
