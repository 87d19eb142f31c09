/*
 * Waits for the configured silent-user delay, or 5000 ms when the state has none. Unless the user
 * is already marked silent, it then sets isUserSilent and moves the assistant to the SILENT_USER
 * state.
 */
package app.assistant

import app.state.LoadedState

import utils.orFalse
import app.calratra.android.core.utils.model.AssistantStateType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SilentUserTimer(private val aiAssistanceStateHelper: AssistantStateManager) {
    suspend fun run() {
        delay(aiAssistanceStateHelper.state.value.value?.silentUserDelay ?: 5000L)
        if (aiAssistanceStateHelper.state.value.value?.isUserSilent.orFalse()) {
            return
        }
        aiAssistanceStateHelper._state.update { LoadedState(it.value?.copy(isUserSilent = true)) }
        aiAssistanceStateHelper.transitionTo(AssistantStateType.SILENT_USER, true)
    }
}
