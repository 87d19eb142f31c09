package character.list

import app.calratra.android.domain.character.model.Characters
import app.state.LoadedState
import characterstate.CharacterViewState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

/**
 * Puts a loaded page of characters into the state: load-more ([enabled]) appends it, a first load
 * replaces the list; the offset moves past the page, and the end is reached when the page has no
 * next one. The visible window is then placed around the selected character (the first if none).
 */
class CharacterListSetupLambda(val viewModel: CharacterViewModel, val enabled: Boolean, val offset: Int, val limit: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Any payload other than Characters fails this cast with a ClassCastException.
        val page = data as Characters
        viewModel._state.update { current ->
            val state = current.value ?: CharacterViewState()
            // Load-more appends the page, so 20 held plus a page of 20 gives 40; a first load
            // drops what was held.
            val items = if (enabled) (state.characterItems + page.items) else page.items
            LoadedState(
                state.copy(
                    characterItems = items.toImmutableList(),
                    offset = offset + limit,
                    isLoadingMore = false,
                    isEndReached = page.next.isEmpty() || page.items.isEmpty(),
                )
            )
        }
        // Read back after the update so the window is placed in the merged list.
        val state = viewModel._state.value.value ?: return
        val selected = state.characterItems.indexOfFirst { it.publicId == state.selectedItem }
        // indexOfFirst gives -1 when the selected id is not in the list, so the window then starts
        // at 0.
        viewModel.updateVisibleWindow(if (selected < 0) 0 else selected)
    }
}
