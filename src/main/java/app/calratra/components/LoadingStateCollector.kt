/*
 * Works like ErrorStateCollector, but passes 0 to LoadMoreCondition and 2 to
 * VisibilityChangeCollector; the condition's snapshotFlow emissions go to a collector over
 * onLoadMore.
 */
package app.calratra.components

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.player.related.VisibilityChangeCollector
import kotlinx.collections.immutable.ImmutableList

internal suspend fun LoadingStateCollector(
    source: ImmutableList<*>,
    loading: Boolean,
    failed: Boolean,
    errorMessage: Boolean,
    itemCount: State<Int>,
    onLoadMore: State<() -> Unit>,
) {
    val complete = snapshotFlow(LoadMoreCondition(source, loading, failed, errorMessage, itemCount, 0))
    complete.collect(VisibilityChangeCollector(onLoadMore, 2))
}
