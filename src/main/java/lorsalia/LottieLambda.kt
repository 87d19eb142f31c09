package lorsalia

import app.character.LorsaLiaViewState
import app.state.LoadedState
import app.state.StateWrapper
import app.viewmodel.EventViewModel
import character.list.CharacterViewModel
import characterstate.CharacterViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import uistate.LoadingState

/**
 * Loading switch of a character page load: kind 0 for a LorsaLiaViewModel, 1 for a
 * CharacterViewModel. Paging ([enabled]) only marks the state as loading more; a first load shows
 * the current state as loading.
 */
internal class LottieLambda(val enabled: Boolean, val viewModel: EventViewModel, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        when (kind) {
            0 -> (viewModel as LorsaLiaViewModel).mutableState.switch(loading) { it.copy(isLoadingMore = loading) }
            else -> (viewModel as CharacterViewModel)._state.switch(loading) { it.copy(isLoadingMore = loading) }
        }
    }

    private fun <T : Any> MutableStateFlow<StateWrapper<T>>.switch(loading: Boolean, more: (T) -> T) = update { current ->
        val value = current.value
        // Ending a first load changes nothing here; the result handler sets the state.
        when {
            // Paging with data only flips the flag, both at start and end, and the state becomes
            // loaded.
            enabled && value != null -> LoadedState(more(value))
            // A first load turns the state to loading even with no value yet.
            loading -> LoadingState(value)
            else -> current
        }
    }
}
