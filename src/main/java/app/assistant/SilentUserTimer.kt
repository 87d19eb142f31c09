package app.assistant

import app.calratra.android.common.utils.orFalse
import app.calratra.android.core.utils.model.AssistantStateType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SilentUserTimer(private val aiAssistanceStateHelper: AssistantStateManager) {
    suspend fun run() {
        // Waits the configured delay, or 5000 ms when no data is loaded.
        delay(aiAssistanceStateHelper.state.value.data?.silentUserDelay ?: 5000L)
        // Once the flag is already set, the silent state is not raised again.
        if (aiAssistanceStateHelper.state.value.data?.isUserSilent.orFalse()) {
            return
        }
        // Sets the flag before updating the assistant state so repeat runs exit early.
        aiAssistanceStateHelper._state.update { it.copy(data = it.data?.copy(isUserSilent = true)) }
        aiAssistanceStateHelper.updateAssistantState(AssistantStateType.SILENT_USER, true)
    }
}
