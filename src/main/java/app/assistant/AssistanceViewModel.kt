package app.assistant

import app.calratra.android.common.analytics.AnalyticsEventReporter
import app.calratra.android.common.audio.recording.AudioRecordingSession
import app.calratra.android.common.data.AppEventDispatcher
import app.calratra.android.common.data.AssistantPreferences
import app.state.StateWrapper
import assistant.model.AiViewState
import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds shared collaborators and state so the helper classes can read and update one view state.
 */
class AssistanceViewModel(
    val voiceRecorderManager: AudioRecordingSession,
    val aiChatStateHelper: AiChatStateHelper,
    val aiAssistanceStateHelper: AssistantStateManager,
    val analyticsEvent: AnalyticsEvent,
    val dataTracker: AnalyticsEventReporter?,
    val preferences: AssistantPreferences?,
    val event: AppEventDispatcher,
) {
    /**
     * viewModelScope, _state and state are lateinit, so they must be assigned before any collector
     * or helper touches them.
     */
    var job: Job? = null
    lateinit var viewModelScope: CoroutineScope
    lateinit var _state: MutableStateFlow<StateWrapper<AiViewState>>
    lateinit var state: StateFlow<StateWrapper<AiViewState>>
}
