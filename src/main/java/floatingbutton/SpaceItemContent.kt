/*
 * Renders one space as a 56 by 56 dp circular button that shows the space's icon at 24 dp. A tap
 * launches enterSpace in the shared scope, so the hide delay and the broadcast run without
 * blocking the click.
 */
package floatingbutton

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import analytics.AnalyticsEvent
import button.CalratraBorderAsyncIconButton
import app.calratra.android.domain.common.model.model.AppSpace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.SpaceItem(
    spaces: List<AppSpace>,
    index: Int,
    scope: CoroutineScope,
    transitionState: MutableTransitionState<Boolean>,
    onSpaceSelected: (AppSpace) -> Unit,
    analytics: AnalyticsEvent,
) {
    // Throws if index is outside the list. childItems passes only 0 until spaces.size.
    val space = spaces[index]
    // Zero border width and transparent colours leave only the icon visible.
    CalratraBorderAsyncIconButton(
        borderWidth = 0.dp,
        iconUrl = space.icon,
        borderColor = Color.Transparent,
        onClick = {
            scope.launch { enterSpace(transitionState, onSpaceSelected, space, analytics) }
        },
        containerColor = Color.Transparent,
        modifier = Modifier.width(56.dp).aspectRatio(1f),
        iconSize = 24.dp,
        shape = CircleShape,
    )
}
