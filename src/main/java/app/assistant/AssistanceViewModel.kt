/*
 * Holds the helpers that a screen's assistant logic uses and binds them to that screen's state
 * flow and coroutine scope. updateAudio must run before anything reads _state, state or
 * viewModelScope, and it starts the level observer that writes into that same state.
 */
package app.assistant

import app.media.MediaItemClickAction
import app.recording.AudioRecordingSession
import app.coroutines.resume.EventBus
import app.preferences.PreferenceReader
import app.state.StateWrapper
import assistant.model.AiViewState
import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AssistanceViewModel(
    val voiceRecorderManager: AudioRecordingSession,
    val aiChatStateHelper: AssistantViewModel,
    val aiAssistanceStateHelper: AssistantStateManager,
    val analyticsEvent: AnalyticsEvent,
    val dataTracker: MediaItemClickAction?,
    val preferences: PreferenceReader?,
    val event: EventBus,
) {
    var job: Job? = null
    /** Forwards the levels while a recording runs. */
    var recordingJob: Job? = null
    lateinit var viewModelScope: CoroutineScope
    /**
     * The same flow as state, kept mutable so collaborators can update it; reading either one
     * before updateAudio throws UninitializedPropertyAccessException.
     */
    lateinit var _state: MutableStateFlow<StateWrapper<AiViewState>>
    lateinit var state: StateFlow<StateWrapper<AiViewState>>

    /** Joins the screen's state and scope and shows the recorder's levels while it records. */
    fun updateAudio(state: MutableStateFlow<StateWrapper<AiViewState>>, scope: CoroutineScope) {
        _state = state
        this.state = state
        viewModelScope = scope
        // The observer runs in job, so cancelling job stops level updates.
        job = scope.launch { AssistanceStateObserver(this@AssistanceViewModel).observe() }
    }
}
