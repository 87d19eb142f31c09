package voiceinput

import app.assistant.AssistanceStateObserver
import app.assistant.AssistanceViewModel
import app.state.LoadedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** While recording: the recorder's levels go into the view state's amplitudes. */
class RecordingProgressTask(private val voice: AssistanceViewModel, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs for as long as observe does.
     */
    override suspend fun invoke(scope: CoroutineScope) = AssistanceStateObserver(voice).observe()
}

/** A too-short recording: counts the hint shown, lets it stand, then goes back to the space's state. */
class HoldButtonRetryTask(private val voice: AssistanceViewModel, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The count is raised only when a value is held. With none, the state becomes
        // LoadedState(null).
        voice._state.update { LoadedState(it.value?.copy(totalShownShortRecordingError = it.value!!.totalShownShortRecordingError + 1)) }
        // The hint stays for HINT_MS, which is 3 s, before the state follows the space again.
        delay(HINT_MS)
        voice.aiAssistanceStateHelper.syncStateWithSpace()
        return null
    }

    companion object { const val HINT_MS = 3_000L }
}

/** The hint failed: the assistant goes back to its space's state. */
class HoldButtonErrorTask(private val voice: AssistanceViewModel, private val completion: Continuation<*>?) : (Throwable) -> Unit {
    /**
     * Every error resets the assistant, whatever its kind.
     */
    override fun invoke(error: Throwable) = voice.aiAssistanceStateHelper.reset()
}
