package character.list

import androidx.lifecycle.viewModelScope
import app.coroutines.resume.EventBus
import app.subtitle.SubtitleSink
import app.viewmodel.EventViewModel
import character.event.CharacterSelectedEvent
import lorsalia.ApiConfigurator
import characterstate.CharacterViewState
import com.google.android.gms.internal.measurement.D1_2
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.state.LoadedState
import uistate.LoadingState
import app.state.StateWrapper
import extensions.orFalse
import util.orZero
import kotlinx.coroutines.Job
import characterstate.viewState

/**
 * ViewModel for the character list screen, with paginated loading.
 *
 * @param event The [EventBus] for broadcasting character selections.
 * @param repository The repository for fetching character data.
 */
class CharacterViewModel constructor(
    val event: EventBus,
    private val repository: SubtitleSink
) : EventViewModel(event) {

    // --- State Management ---
    val _state = MutableStateFlow<StateWrapper<CharacterViewState>>(
        LoadingState(CharacterViewState())
    )
    val state: StateFlow<StateWrapper<CharacterViewState>> = _state.asStateFlow()
    /**
     * With 6, the window holds 3 items on each side of the selection (half is 3).
     */
    private val pageSize = 6 // Number of characters kept in the visible window around the selection.

    /**
     * Holds the handle of the latest load.
     */
    private var loadJob: Job? = null

    /**
     * Starts the first load as soon as the view model is created, before any screen collects the
     * state.
     */
    init {
        getCharacters()
    }

    /**
     *  Loads characters from the repository.
     * @param isLoadMore If true, fetches the next page of characters. If false, loads the first page, unless characters are already loaded.
     */
    fun getCharacters(isLoadMore: Boolean = false) {
        val currentState = state.value.viewState
        val currentItems = currentState?.characterItems
        // Skips a fresh load when items already exist, and skips any request while a load-more is
        // already running, so end-of-list callbacks do not overlap.
        if (!currentItems.isNullOrEmpty() && !isLoadMore || currentState?.isLoadingMore.orFalse()) {
            return
        }
        // A fresh load always starts at offset 0; only load-more continues from the stored offset.
        val currentOffset = if (isLoadMore) {
            currentState?.offset.orZero()
        } else {
            0 // Reset offset for a fresh load.
        }
        val currentLimit = currentState?.limit.orZero()

        loadJob = D1_2.d(
            { repository.loadSegment(currentLimit, currentOffset) },
            viewModelScope,
            ApiConfigurator(
                isLoadMore, this, currentOffset, currentLimit, 1,
            ),
        )
    }

    fun selectCharacter(index: Int, selectedItemId: String) {
        val viewState = state.value.viewState
        val items = viewState?.characterItems ?: emptyList()
        // The window is only narrowed when items exist; the selection event below is emitted
        // either way.
        items.toMutableList().takeIf { it.isNotEmpty() }?.let { characters ->

            val indexToUpdate = characters.indexOfFirst { it.publicId == selectedItemId }
            updateVisibleWindow(indexToUpdate)
        }

        val currentEvent = CharacterSelectedEvent(selectedItemId, index)
        event.emitEventInScope(viewModelScope, currentEvent)
    }

    /**
     * Narrows the visible characters to a window of [pageSize] items around [currentIndex]
     * and marks the character at that index as selected.
     */
    fun updateVisibleWindow(currentIndex: Int) {
        val viewState = state.value.viewState
        val list = viewState?.characterItems ?: emptyList()
        val items = list.toMutableList().takeIf { it.isNotEmpty() }
        // A negative index, as indexOfFirst gives for an unknown id, leaves the state unchanged.
        if (items.isNullOrEmpty() || currentIndex < 0) return

        val currentItem = items[currentIndex]
        val currentItemId = currentItem.publicId

        val half = pageSize / 2

        // Example: index 10 in 20 items gives start 7 and end 13; subList end is exclusive, so 6
        // items, indexes 7 to 12.
        val startIndex = currentIndex - half
        val endIndex = currentIndex + half

        val visibleItems = when {
            // Near the start the first pageSize items are shown, so the window keeps its size
            // instead of being cut short.
            currentIndex < half || startIndex <= 0 -> items.take(pageSize)
            // Near the end the last pageSize items are shown for the same reason; lists shorter
            // than pageSize show all their items.
            currentIndex > items.lastIndex - half || endIndex > items.lastIndex -> items.takeLast(pageSize)
            else -> items.subList(startIndex, endIndex)
        }

        // Always wraps the result in LoadedState, replacing whatever wrapper the state had before.
        _state.update { current ->
            LoadedState(
                current.viewState?.copy(
                    visibleCharacterItems = visibleItems.toImmutableList(),
                    selectedItem = currentItemId,
                )
            )
        }
    }
}
