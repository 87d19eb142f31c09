package app.corners

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ba.ComposableContent2

/**
 * Scope for placing content at the six edge positions of a box; each method hands its arguments
 * unchanged to the matching extension on boxScope, so alignment comes from those extensions, not
 * from this class.
 */
class CalratraCornersScope(
    val boxScope: BoxScopeInstance,
) {

    /**
     * Callers reach boxScope only through this scope, which keeps the six positions as the one way
     * in.
     */
    @Composable
    fun TopLeft(
        modifier: Modifier = Modifier,
        content: ComposableContent2,
    ) {
        boxScope.TopLeft(
            modifier = modifier,
            content = content,
        )
    }

    /**
     * Center variants sit between the left and right corners on the same edge.
     */
    @Composable
    fun TopCenter(
        modifier: Modifier = Modifier,
        content: ComposableContent2,
    ) {
        boxScope.TopCenter(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun TopRight(
        modifier: Modifier = Modifier,
        content: ComposableContent2,
    ) {
        boxScope.TopRight(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun BottomLeft(
        modifier: Modifier = Modifier,
        content: ComposableContent2,
    ) {
        boxScope.BottomLeft(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun BottomCenter(
        modifier: Modifier = Modifier,
        content: ComposableContent2,
    ) {
        boxScope.BottomCenter(
            modifier = modifier,
            content = content,
        )
    }

    @Composable
    fun BottomRight(
        modifier: Modifier = Modifier,
        content: ComposableContent2,
    ) {
        boxScope.BottomRight(
            modifier = modifier,
            content = content,
        )
    }
}
