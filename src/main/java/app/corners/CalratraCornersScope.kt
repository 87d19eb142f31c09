/*
 * Places content at positions inside a parent Box and passes it a Dp value held in state.
 * CalratraCornersScope holds a BoxScope and forwards each of its six methods to the BoxScope
 * extension with the same name. Each extension aligns the caller's modifier and hands it to
 * CornerBox. CornerBox keeps a Dp state that starts at 0.dp, gives it to a CoordinatesDpSetter
 * attached to the box's global-positioning callback, and calls the content with the current value,
 * so content must cope with 0.dp on its first composition.
 */
package app.corners

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.layout.CoordinatesDpSetter

/**
 * Only wraps the BoxScope so callers without that receiver can reach the extensions, and it keeps
 * no state of its own.
 */
class CalratraCornersScope(
    val boxScope: BoxScope,
) {

    /**
     * Each method passes modifier and content through unchanged to the matching BoxScope
     * extension.
     */
    @Composable
    fun TopLeft(
        modifier: Modifier = Modifier,
        content: @Composable (Dp) -> Unit,
    ) {
        boxScope.TopLeft(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun TopCenter(
        modifier: Modifier = Modifier,
        content: @Composable (Dp) -> Unit,
    ) {
        boxScope.TopCenter(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun TopRight(
        modifier: Modifier = Modifier,
        content: @Composable (Dp) -> Unit,
    ) {
        boxScope.TopRight(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun BottomLeft(
        modifier: Modifier = Modifier,
        content: @Composable (Dp) -> Unit,
    ) {
        boxScope.BottomLeft(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun BottomCenter(
        modifier: Modifier = Modifier,
        content: @Composable (Dp) -> Unit,
    ) {
        boxScope.BottomCenter(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun BottomRight(
        modifier: Modifier = Modifier,
        content: @Composable (Dp) -> Unit,
    ) {
        boxScope.BottomRight(
            modifier = modifier,
            content = content,
        )
    }
}

@Composable
fun BoxScope.BottomCenter(modifier: Modifier = Modifier, content: @Composable (Dp) -> Unit) {
    // align is chained after the caller's modifier, so the alignment is added on top of whatever
    // the caller passed.
    CornerBox(modifier = modifier.align(Alignment.BottomCenter), content = content)
}

@Composable
fun BoxScope.BottomLeft(modifier: Modifier = Modifier, content: @Composable (Dp) -> Unit) {
    CornerBox(modifier = modifier.align(Alignment.BottomEnd), content)
}

@Composable
fun BoxScope.BottomRight(modifier: Modifier = Modifier, content: @Composable (Dp) -> Unit) {
    CornerBox(modifier = modifier.align(Alignment.BottomStart), content)
}

// Measures the box once positioned and hands the measured size in Dp to the content.
@Composable
private fun CornerBox(modifier: Modifier = Modifier, content: @Composable (Dp) -> Unit) {
    val density = LocalDensity.current
    // This is remembered without a key, so the value survives recompositions and density changes.
    val containerSize = remember { mutableStateOf(0.dp) }

    Box(
        modifier = modifier.onGloballyPositioned(
            onGloballyPositioned = remember(density) {
                // Keying on density builds a new setter when density changes, and reuses the same
                // callback instance on every other recomposition.
                CoordinatesDpSetter(density, containerSize, 0)
            }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading value during composition subscribes this content to the state, so any write from
        // the positioning callback recomposes it with the new Dp.
        content(containerSize.value)
    }
}

@Composable
fun BoxScope.TopCenter(modifier: Modifier = Modifier, content: @Composable (Dp) -> Unit) {
    CornerBox(modifier = modifier.align(Alignment.TopCenter), content = content)
}

@Composable
fun BoxScope.TopLeft(modifier: Modifier = Modifier, content: @Composable (Dp) -> Unit) {
    CornerBox(modifier = modifier.align(Alignment.TopEnd), content)
}

@Composable
fun BoxScope.TopRight(modifier: Modifier = Modifier, content: @Composable (Dp) -> Unit) {
    CornerBox(modifier = modifier.align(Alignment.TopStart), content)
}
