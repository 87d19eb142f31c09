/*
 * Shows items in a left-to-right lazy row and requests paging while scrolling. One effect hands
 * the list state and a scroll callback to ListStateEffectCollector. Another watches the visible
 * index range and calls the previous loader near the start or the next loader near the end,
 * preferring the start.
 */
package app.player.related

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList

@Composable
fun <T> RelatedLazyList(
    items: ImmutableList<T>,
    enabled: Boolean,
    nextEnabled: Boolean,
    showNext: Boolean,
    previousEnabled: Boolean,
    showPrevious: Boolean,
    listState: LazyListState,
    onLoadNext: () -> Unit,
    onLoadPrevious: () -> Unit,
    onScrollUpdate: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(0.dp),
    verticalAlignment: Alignment.Vertical = Alignment.Bottom,
    itemContent: @Composable (T) -> Unit
) {
    // These holders let the running effects call the latest callbacks without restarting.
    val currentOnLoadNext = rememberUpdatedState(onLoadNext)
    val currentOnLoadPrevious = rememberUpdatedState(onLoadPrevious)
    // Adapts onScrollUpdate to the Int-taking form the collector receives, discarding the value.
    val currentOnScrollUpdate = rememberUpdatedState { _: Int -> onScrollUpdate() }

    LaunchedEffect(listState) { ListStateEffectCollector(listState, currentOnScrollUpdate) }
    LaunchedEffect(items, enabled, nextEnabled, showNext, previousEnabled, showPrevious) {
        // While showPrevious is true, no paging triggers run at all; the effect restarts and
        // revisits this check whenever the items or flags change.
        if (showPrevious) return@LaunchedEffect

        snapshotFlow {
            // With no visible items, the last index falls back to 0.
            listState.firstVisibleItemIndex to (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0)
        }.distinctUntilChanged().collect { (firstVisibleIndex, lastVisibleIndex) ->
            val total = items.size

            // Near the start means a first visible index of 0, 1 or 2.
            val startTrigger = showNext && previousEnabled && firstVisibleIndex in 0 until 3
            if (startTrigger) currentOnLoadPrevious.value()

            // With 10 items, total - 4 is 6, so index 7 or later triggers; with under 4 items,
            // even index 0 does.
            val endTrigger = enabled && nextEnabled && lastVisibleIndex > total - 4
            // A previous load suppresses a next load in the same emission.
            if (!startTrigger && endTrigger) currentOnLoadNext.value()
        }
    }

    // Forces left-to-right so item order does not flip under right-to-left locales.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        LazyRow(modifier, listState, contentPadding, horizontalArrangement = horizontalArrangement, verticalAlignment = verticalAlignment) {
            items(items) { itemContent(it) }
        }
    }
}
