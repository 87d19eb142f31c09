/*
 * Suspends until cancelled, passing each new first-visible item index to whatever callback
 * indexState holds when that index changes.
 */
package app.player.related

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun ListStateEffectCollector(listState: LazyListState, indexState: State<(Int) -> Unit>) {
  snapshotFlow { listState.firstVisibleItemIndex }
    .distinctUntilChanged()
    .collect { index -> indexState.value(index) }
}
