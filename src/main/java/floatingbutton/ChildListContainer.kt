/*
 * Lays out the expanded child list of the floating button. A Box stacks the scrollable list of
 * spaces and an arc decoration, and the caller's sizes, colours, coroutine scope and transition
 * state are passed through unchanged.
 */
package floatingbutton

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.calratra.android.domain.common.model.model.AppSpace
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AnimatedVisibilityScope.ChildListContent(
    modifier: Modifier,
    buttonSize: Dp,
    containerColor: Color,
    borderColor: Color,
    borderWidth: Dp,
    spaces: List<AppSpace>,
    scope: CoroutineScope,
    transitionState: MutableTransitionState<Boolean>,
    onSpaceSelected: (AppSpace) -> Unit,
) {
    // Box draws later children on top, so the arc is painted over the list.
    Box(modifier = modifier) {
        ChildLazyList(buttonSize, containerColor, borderColor, borderWidth, spaces, scope, transitionState, onSpaceSelected)
        ArcDecoration(buttonSize, borderWidth, borderColor, containerColor)
    }
}
