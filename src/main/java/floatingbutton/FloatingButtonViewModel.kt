/*
 * Holds the on/off state of three modes as a state flow. Construction launches a load that
 * publishes the flags. clearFlag suspends its caller until the helper has cleared the modes and
 * republished. The mutable flow is internal so the helper functions in this package can update it.
 */
package floatingbutton

import androidx.lifecycle.viewModelScope
import app.coroutines.resume.EventBus
import app.model.ModeValues
import mapping.FlowSource
import configsource.ConfigSnapshotSource
import configsource.ModeConfigSource
import app.state.LoadedState
import app.uistate.UiState
import app.viewmodel.EventViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FloatingButtonViewModel(
    val settingsRepository: ModeConfigSource,
    val sessionStore: ConfigSnapshotSource,
    val analyticsHub: FlowSource,
    event: EventBus,
) : EventViewModel(event) {

    /** Starts with all modes off; replaced once the flags have been loaded. */
    internal val _uiState =
        MutableStateFlow<UiState<ModeValues>>(LoadedState(ModeValues(false, false, false)))
    val uiState: StateFlow<UiState<ModeValues>> = _uiState.asStateFlow()
    /**
     * Same flow as uiState, read through a getter.
     */
    val uiStateFlow: StateFlow<UiState<ModeValues>> get() = uiState

    /** Clears the switcher's first-use flag in the store, then in the state. */
    suspend fun clearFlag() = coroutineScope { clearFlag(this@FloatingButtonViewModel) }

    init {
        // Tied to the view model's lifetime, so the load is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            loadAndPublish(this@FloatingButtonViewModel)
        }
    }
}
