package floatingbutton

import app.model.ModeValues
import app.state.LoadedState
import app.uistate.loaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Loads both mode flags one after the other, then publishes the combined [ModeValues] to
 * [FloatingButtonViewModel._uiState]. Nothing is published when the current state holds no values.
 */
internal suspend fun CoroutineScope.loadAndPublish(viewModel: FloatingButtonViewModel) {
    // Each async is awaited at once, so the learning flag is loaded before the video flag starts.
    val learning = async { loadLearning(viewModel) }.await()
    val video = async { loadVideo(viewModel) }.await()
    viewModel._uiState.update { current ->
        LoadedState(
            if (current.loaded != null) {
                // Development mode is on whenever either flag is on, e.g. learning true and video
                // false gives true.
                val isDevelopment = learning || video
                ModeValues(isLearning = learning, isVideo = video, isDevelopment = isDevelopment)
            } else {
                // An empty state stays empty rather than being filled with freshly loaded flags.
                null
            }
        )
    }
}
