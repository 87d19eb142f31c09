/*
 * Adds one lazy-list row per space. Each row is rendered by SpaceItem with the full list, its own
 * index and the shared scope, transition state, selection callback and analytics.
 */
package floatingbutton

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListScope
import analytics.AnalyticsEvent as Analytics
import app.calratra.android.domain.common.model.model.AppSpace
import kotlinx.coroutines.CoroutineScope

internal fun LazyListScope.childItems(
    spaces: List<AppSpace>,
    scope: CoroutineScope,
    transitionState: MutableTransitionState<Boolean>,
    onSpaceSelected: (AppSpace) -> Unit,
    analytics: Analytics,
) {
    // Each row's key is its index.
    items(count = spaces.size, key = { it }) { index ->
        SpaceItem(spaces, index, scope, transitionState, onSpaceSelected, analytics)
    }
}
