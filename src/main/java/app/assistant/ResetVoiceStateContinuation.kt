/*
 * Switches the search mode to voice, waits 500 ms, then clears the search query unless the owner's
 * mode is text by then.
 */
package app.assistant

import assistant.model.AiInputMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.state.LoadedState
import app.state.StateWrapper

internal class ResetVoiceStateContinuation(private val owner: AssistantViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner._state.update { LoadedState(it.value?.copy(searchType = AiInputMode.VOICE)) }
        delay(500)
        // Read after the delay, so a mode change during the wait is seen.
        if (owner.mode != AiInputMode.TEXT) {
            owner._state.update { LoadedState(it.value?.copy(searchQuery = "")) }
        }
    }
}
