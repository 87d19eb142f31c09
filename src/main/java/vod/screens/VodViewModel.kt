package vod.screens

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import data.ContentRepository
import app.coroutines.resume.EventBus
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import request.located
import slider.SliderState
import slider.sliderState
import app.state.LoadedState
import uistate.LoadingState
import app.state.StateWrapper
import app.viewmodel.EventViewModel
import app.calratra.components.CalratraAsyncImageState

class VodViewModel(private val repository: ContentRepository, eventHandler: EventBus): EventViewModel(eventHandler) {

    /**
     * Starts as loading with an empty list and zero counters until the repository responds.
     */
    private val mutableUiState = MutableStateFlow<StateWrapper<SliderState>>(LoadingState(SliderState(persistentListOf(), 0, 0)))
    val uiState: StateFlow<StateWrapper<SliderState>> = mutableUiState.asStateFlow()
    val itemsMap = mutableStateMapOf<Any, Any>()

    init {
        val sv = uiState.value.sliderState
        // Slider items are only requested while none are present yet
        if (sv?.sliderItems?.isEmpty() != false) {
            located({ repository.getSliderItems() }, viewModelScope) {
                // Keeps the current slider state while switching back to loading.
                loading = { mutableUiState.update { LoadingState(it.sliderState) } }
                updateItems = { list ->
                    mutableUiState.update { current ->
                        val slider = current.sliderState?.let { SliderState(list, list.size * 3, list.size * 3 / 2) }
                        LoadedState(slider)
                    }
                }
            }
        }

    }

    /** The poster load state of slide [key], kept across pages so a loaded poster is not reloaded. */
    fun getOrCreateImageState(key: Any): CalratraAsyncImageState =
        itemsMap.getOrPut(key) { CalratraAsyncImageState.INIT } as CalratraAsyncImageState

    /** The pager reached its last page: one more round of the slides is added after it. */
    fun addLoop() {
        mutableUiState.update { current ->
            val slider = current.sliderState ?: return@update current
            LoadedState(slider.copy(pageCount = slider.pageCount + slider.sliderItems.size))
        }
    }
}
