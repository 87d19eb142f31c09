/*
 * Calls clearModes on the hub, then republishes the state with video and development off and
 * learning kept as it was. A state that holds no values stays empty.
 */
package floatingbutton

import app.model.ModeValues
import app.state.LoadedState
import app.uistate.loaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.clearFlag(viewModel: FloatingButtonViewModel) {
    viewModel.analyticsHub.clearModes()
    viewModel._uiState.update { current ->
        LoadedState(
            current.loaded?.let { ModeValues(isLearning = it.isLearning, isVideo = false, isDevelopment = false) }
        )
    }
}
