/*
 * Drives a chat turn. A typed question or a recorded file is sent, the returned request ID is
 * polled through LoadMessagesContinuation, and each result becomes answers or an error state in a
 * view state flow owned by the caller. The flow and the scope are not created here:
 * updateConversation must run before any other method, because every state update and every launch
 * goes through those lateinit fields. Only one request runs at a time, since requestJob holds it
 * and each new send or cancelAnswer cancels the previous one. Assistant phase changes (thinking,
 * error, out of credit) go to assistanceStateUtils alongside the flow updates.
 */
package app.assistant

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.ai.model.AiAnswerType
import app.calratra.android.domain.ai.model.ChatRequestAi
import app.calratra.android.domain.ai.model.ChatRequestAiResult
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.coroutines.resume.EventBus
import app.state.StateWrapper
import assistant.model.AiContentResultModel
import assistant.model.AiViewState
import assistant.model.MessageType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search.AiChatRepository
import app.chat.ErrorComponents
import app.config.ConfigProvider
import analytics.AnalyticsEvent
import subscription.quota.RequestQuotaRefresher
import search.TextUploader
import uistate.updateMutableState
import java.io.File

/**
 * The conversation: sends a typed question or a recorded file, polls its result and puts the
 * answers into the shared view state.
 */
class AssistantViewModel(
    val assistanceStateUtils: AssistantStateManager,
    val repository: ErrorComponents,
    val configRepository: TextUploader,
    val featureRepository: AiChatRepository,
    val quotaRefresher: RequestQuotaRefresher,
    val configProvider: ConfigProvider,
    val analyticsEvent: AnalyticsEvent,
    val eventDispatcher: EventBus,
) {
    lateinit var viewModelScope: CoroutineScope
    lateinit var _state: MutableStateFlow<StateWrapper<AiViewState>>
    lateinit var state: StateFlow<StateWrapper<AiViewState>>
    /**
     * Holds the running send-and-poll job. It is replaced on each send, so results for an older
     * question stop arriving.
     */
    var requestJob: Job? = null

    /**
     * Null while the wrapper holds no view state.
     */
    val mode get() = state.value.value?.searchType

    /**
     * _state and state point to the same flow, so reads through state see the writes made here.
     * send launches its work in the given scope.
     */
    fun updateConversation(state: MutableStateFlow<StateWrapper<AiViewState>>, scope: CoroutineScope) {
        _state = state
        this.state = state
        viewModelScope = scope
    }

    fun getAppSpace() = state.value.value?.currentAppSpace

    fun setThreadId(threadId: String) = _state.updateMutableState { it?.copy(threadId = threadId) }

    fun setLoading(loading: Boolean) = _state.updateMutableState { it?.copy(isThinking = loading) }

    fun stopRecording() = _state.updateMutableState { it?.copy(isListening = false) }

    /**
     * Clears only the four in-progress flags; the answer list, the thread and the query are kept.
     */
    fun reset() = _state.updateMutableState {
        it?.copy(isThinking = false, isUploading = false, isAnswering = false, isSpeaking = false)
    }

    /** A recording may start unless a recorded question is still being uploaded. */
    fun canStartVoiceInput() = state.value.value?.isUploading == false

    /** Stops waiting for the answer of the last question. */
    fun cancelAnswer() {
        // Cancelling the job stops polling. reset then clears the flags that the cancelled job
        // leaves set.
        requestJob?.cancel()
        reset()
    }

    fun stopSpeech() = _state.updateMutableState { it?.copy(isSpeaking = false) }

    fun clearMessageResult() = _state.updateMutableState { it?.copy(isShowingContentResult = false, contentResultList = persistentListOf()) }

    /**
     * INIT is entered with false as its second argument, while the other transitions in this class
     * pass true.
     */
    fun resetToInit() {
        reset()
        assistanceStateUtils.transitionTo(AssistantStateType.INIT, false)
    }

    suspend fun resetVoiceState() = ResetVoiceStateContinuation(this).invoke(viewModelScope)

    fun addAnswer(answered: String, type: AiAnswerType, videos: ImmutableList<MediaContentItem>) {
        // Only VIDEOS answers become video rows; every other answer type is shown as text, even
        // when videos is not empty.
        val kind = if (type == AiAnswerType.VIDEOS) MessageType.VIDEO_RESULT else MessageType.TEXT_RESULT
        addToList(AiContentResultModel(answered, videos, kind))
    }

    private fun addToList(item: AiContentResultModel) = _state.updateMutableState {
        // Appends to a copy, so earlier entries keep their order. isShowingContentResult turns on
        // with the first item, and the screen's back handling reads that flag.
        it?.copy(isShowingContentResult = true, contentResultList = (it.contentResultList + item).toImmutableList())
    }

    /** An empty question is not sent. */
    fun sendText(text: String) {
        // Blank also covers whitespace-only text, so nothing is added to the list or sent.
        if (text.isBlank()) return
        addToList(AiContentResultModel(text, persistentListOf(), MessageType.QUERY))
        // The input field is cleared once the question is in the list, before the request starts.
        _state.updateMutableState { it?.copy(searchQuery = "") }
        send(SendTextContinuation(this, text))
    }

    fun sendVoice(file: File) = send(UploadFileContinuation(this, file))

    /**
     * The old job is cancelled and the assistant state reset first, so the earlier question's
     * polling stops before the new turn shows thinking.
     */
    private fun send(upload: suspend () -> Any?) {
        requestJob?.cancel()
        assistanceStateUtils.reset()
        setLoading(true)
        assistanceStateUtils.transitionTo(AssistantStateType.THINKING, true)
        requestJob = viewModelScope.launch {
            // The upload must return an ApiResponse. On Success its ChatRequestAi requestId is
            // polled, and each polled response goes to onResult. Any other send result skips
            // polling and goes to onResult directly, which then takes the error path.
            when (val sent = upload() as ApiResponse<*>) {
                is ApiResponse.Success -> LoadMessagesContinuation(this@AssistantViewModel, (sent.data as ChatRequestAi).requestId, "")
                    .invoke().collect(FlowCollector { result -> onResult(result as ApiResponse<*>) })
                else -> onResult(sent)
            }
        }
    }

    /** 402: the user's requests are used up, so the dialog that leads to the plans is shown. */
    private suspend fun onResult(result: ApiResponse<*>) {
        // A success hands its ChatRequestAiResult to AiResultHandler and skips the error handling
        // below.
        if (result is ApiResponse.Success) return AiResultHandler(this).invoke(result.data as ChatRequestAiResult)
        reset()
        // Example: an Error with code 402 turns off further requests and raises the out-of-credit
        // dialog. Code 500, or a response that is not an Error at all, ends in the ERROR state.
        if ((result as? ApiResponse.Error)?.code == 402) {
            _state.updateMutableState { it?.copy(canConsumeRequest = false, shouldShowRanOutOfRequestCreditStateDialog = true) }
            assistanceStateUtils.transitionTo(AssistantStateType.RAN_OUT_OF_REQUEST_CREDIT, true)
        } else {
            assistanceStateUtils.transitionTo(AssistantStateType.ERROR, true)
        }
    }
}
