/*
 * Switches the character list to a page. It first stores the page as the limit. Page 0 rebuilds
 * the visible items from the first pageSize characters and clears the selection; any other page is
 * handed to the view model's window update. If no characters are loaded yet, any running load is
 * cancelled and a new one starts. VisiblePageUpdater then runs with the given state.
 */
package character.list

import androidx.compose.runtime.State
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.state.LoadedState

class CharacterPageLoadLambda(
    private val viewModel: CharacterViewModel,
    private val page: Int,
    private val state: State<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update {
            LoadedState(it.value?.copy(limit = page))
        }
        val items = viewModel.state.value.value?.characterItems ?: emptyList()
        // the first page is rebuilt from the full character list
        if (page == 0) {
            val allItems = items.toMutableList()
            val visibleItems = allItems.take(viewModel.pageSize)
            viewModel.mutableState.update {
                LoadedState(
                    it.value?.copy(
                        visibleCharacterItems = visibleItems.toImmutableList(), selectedItem = ""
                    )
                )
            }
        } else {
            viewModel.updateVisibleWindow(page)
        }
        // The state is read again here because the updates above replaced it.
        val items2 = viewModel.state.value.value?.characterItems ?: emptyList()
        if (items2.isEmpty()) {
            // Cancelling first keeps the old job from running alongside the new load.
            viewModel.loadJob?.cancel()
            viewModel.loadCharacters(false)
        }
        viewModel.event.run(VisiblePageUpdater(state))
    }
}
