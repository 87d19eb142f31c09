package ai

import androidx.lifecycle.viewModelScope
import app.calratra.android.domain.common.model.model.AppSpace
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uievent.NavigateToSpace
import uistate.updateMutableState

/**
 * Opens a space from the AI screen.
 *
 * Resulting sequence:
 * 1) cancel thinking and answering through [AiViewModel.cancelThinking] and [AiViewModel.cancelAnswering]
 * 2) stop recording and reset the chat state
 * 3) wait 250 ms
 * 4) either switch the space in the assistance helper or emit a navigation event
 */
class AiSpaceOpener(
    private val viewModel: AiViewModel,
    private val space: AppSpace,
    private val isFirstOpen: Boolean
) {
    suspend fun open() {
        // Both cancel calls return early unless their flag is set, so calling them together is
        // harmless.
        viewModel.cancelThinking()
        viewModel.cancelAnswering()

        viewModel.aiChatStateHelper.stopRecording()
        // Voice state is reset in the chat helper's own scope, so open does not wait for it.
        viewModel.aiChatStateHelper.viewModelScope.launch {
            viewModel.aiChatStateHelper.resetVoiceState()
        }
        viewModel.aiChatStateHelper.reset()
        // Clears recognized text so an unfinished transcript does not carry into the new space.
        viewModel.aiChatStateHelper._state.updateMutableState {
            it?.copy(
                searchQuery = ""
            )
        }
        // Leaves 250 ms for the cancel and reset steps to settle before switching or navigating.
        delay(250)

        // The first route type switches the space in place; all others navigate.
        when (space.routeType.ordinal) {
            // Depends on the declaration order of the route type enum; reordering it changes which
            // spaces switch in place.
            0 -> {
                viewModel.aiAssistanceStateHelper.switchSpace(space, isFirstOpen)
            }
            else -> {
                val event = NavigateToSpace(space, isFirstOpen)
                viewModel.event.emitEventInScope(viewModel.viewModelScope, event)
            }
        }
    }
}
