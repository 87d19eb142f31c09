/*
 * Watches the first visible index and the item count through a snapshotFlow of IsAtEndCondition,
 * and passes each emission to a VisibilityChangeCollector over onLoadMore.
 */
package app.calratra.components

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.player.related.VisibilityChangeCollector

internal suspend fun LoadMoreCollector(
    itemCount: State<Int>,
    loading: Boolean,
    failed: Boolean,
    onLoadMore: State<() -> Unit>,
    firstVisibleIndex: State<Int>,
) {
    // The item count is read only once, on entry: at 0 the function returns at once, and later
    // growth starts nothing unless it is called again.
    if (itemCount.value > 0) {
        val complete = snapshotFlow(IsAtEndCondition(loading, failed, firstVisibleIndex, itemCount))
        complete.collect(VisibilityChangeCollector(onLoadMore, 1))
    }
}
