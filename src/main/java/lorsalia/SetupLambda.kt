package lorsalia

import app.calratra.android.domain.common.model.content.MediaContents
import app.character.LorsaLiaViewState
import app.state.LoadedState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

/**
 * Puts a loaded page of a character's contents into the state: paging ([enabled]) appends it, a
 * first load replaces the list; the offset moves past the page.
 */
internal class SetupLambda(val viewModel: LorsaLiaViewModel, val enabled: Boolean, val offset: Int, val limit: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val page = data as MediaContents
        // With no state yet, a default view state is filled in.
        viewModel.mutableState.update { current ->
            val state = current.value ?: LorsaLiaViewState()
            // Appending adds a repeated page's items a second time.
            val items = if (enabled) (state.contentsItems + page.items) else page.items
            // The offset is the requested one plus limit, e.g. 20 and 10 give 30, whatever number
            // of items arrived.
            LoadedState(
                state.copy(
                    contentsItems = items.toImmutableList(),
                    offset = offset + limit,
                    isLoadingMore = false,
                    isEndReached = page.isLastPage,
                )
            )
        }
    }
}
