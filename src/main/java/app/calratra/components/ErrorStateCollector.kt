/*
 * Turns the list, its loading and failure flags and the item count into a snapshotFlow through
 * LoadMoreCondition, and passes each emitted value to a VisibilityChangeCollector holding
 * onLoadMore.
 */
package app.calratra.components

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.player.related.VisibilityChangeCollector
import kotlinx.collections.immutable.ImmutableList

internal suspend fun ErrorStateCollector(
    source: ImmutableList<*>,
    loading: Boolean,
    failed: Boolean,
    errorMessage: Boolean,
    itemCount: State<Int>,
    onLoadMore: State<() -> Unit>,
) {
    val complete = snapshotFlow(LoadMoreCondition(source, loading, failed, errorMessage, itemCount, 1))
    complete.collect(VisibilityChangeCollector(onLoadMore, 3))
}
