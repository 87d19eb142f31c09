/*
 * Holds the AI screen's state as one flow of AiViewState wrapped in LoadedState, starting in the
 * INIT assistant state. At construction it reads the navigation route and hands the same mutable
 * flow and viewModelScope to three helpers, which write conversation, audio and space data into
 * it. UI actions change single fields through updateMutableState with copy. The cancel methods act
 * only while their flag is set: they log an analytics event, stop recording and clear the busy
 * flags. AiSpaceOpener calls both cancel methods before switching space, and AiAssistanceLoader
 * reads this state and repository to reload after thinking is cancelled.
 */
package ai

import aianalytics.AnalyticsInputType
import app.assistant.AssistanceViewModel
import app.assistant.AssistantStateManager
import app.assistant.AssistantViewModel
import assistant.action.CopyToClipboard
import assistant.model.AiInputMode
import assistant.model.AiViewState
import analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import apicall.apiCallHandler
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceRouteType
import app.calratra.android.feature.ai.screens.ai.route.Ai
import app.viewmodel.EventViewModel
import search.ResultLoader
import app.coroutines.resume.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.state.LoadedState
import app.state.StateWrapper
import uistate.updateMutableState
import utils.orFalse

class AiViewModel(
    savedStateHandle: SavedStateHandle,
    val aiRecorderStateHelper: AssistanceViewModel,
    val aiChatStateHelper: AssistantViewModel,
    val aiAssistanceStateHelper: AssistantStateManager,
    private val analyticsEvent: AnalyticsEvent,
    val repository: ResultLoader,
    val event: EventBus
) : EventViewModel(event) {

    /**
     * Private so that only this class and the helpers it is passed to can write. Observers get the
     * read-only view below.
     */
    private val mutableState: MutableStateFlow<StateWrapper<AiViewState>> = MutableStateFlow(
        LoadedState(
            AiViewState(
                assistantStateType = AssistantStateType.INIT,
            )
        )
    )
    val state = mutableState.asStateFlow()

    init {
        // Route arguments come from the type-safe Ai destination and pick the starting space, with
        // a fallback key and whether this is the space's first opening.
        val args = savedStateHandle.toRoute<Ai>()
        val isFirstOpen = args.spaceIsFirstOpen
        val spaceKey = args.spaceKey
        val defaultSpaceKey = args.defaultSpaceKey
        // The helpers get the mutable flow itself, so whatever they write is what state emits to
        // the screen.
        aiAssistanceStateHelper.updateAssistance(
            mutableState,
            spaceKey,
            defaultSpaceKey,
            isFirstOpen,
            viewModelScope
        )

        aiChatStateHelper.updateConversation(
            mutableState,
            viewModelScope
        )

        aiRecorderStateHelper.updateAudio(
            mutableState,
            viewModelScope
        )
    }

    /**
     * Null when the wrapped state is null.
     */
    fun getCurrentSpace() = state.value.value?.currentAppSpace

    fun onQueryChanged(query: String) {
        // The conversation_started event is sent only while isFirstMessageTyping is true. The
        // update below sets it to false, so later keystrokes do not log it again.
        val isFirstTyping = state.value.value?.isFirstMessageTyping.orFalse()
        if (isFirstTyping) {
            // With no current space, a default AppSpace() supplies the space_name key.
            val space = getCurrentSpace() ?: AppSpace()
            val eventParams = mapOf(
                "action_type" to "start_typing",
                "space_name" to space.key,
                "input_type" to AnalyticsInputType.TEXT.name.lowercase()
            )
            analyticsEvent.appEventRequestBuilder(
                eventName = "conversation_started",
                params = eventParams,
            )
        }

        mutableState.updateMutableState {
            it?.copy(searchQuery = query, isFirstMessageTyping = false)
        }
    }

    /**
     * Only this direction sets searchType directly. Switching to voice is left to the chat helper.
     */
    fun onToggleToChatMode() = mutableState.updateMutableState { it?.copy(searchType = AiInputMode.TEXT) }

    fun onToggleToVoiceMode() {
        // Runs in viewModelScope, so the call returns before the voice state has been reset.
        viewModelScope.launch { aiChatStateHelper.resetVoiceState() }
    }

    /** Sends the typed question; an empty one is not sent. */
    fun sendQuery() = aiChatStateHelper.sendText(state.value.value?.searchQuery.orEmpty())

    fun closeAiMessageResult() {
        // Hides the result panel and empties its list, then lets the assistance helper bring the
        // state back in line with the current space.
        mutableState.updateMutableState { it?.copy(isShowingContentResult = false, contentResultList = persistentListOf()) }
        aiAssistanceStateHelper.syncStateWithSpace()
    }

    /** Microphone permission answered: without it the app's own permission dialog is shown. */
    fun updateVoiceConfig(isGranted: Boolean) = mutableState.updateMutableState {
        it?.copy(isGrantedVoiceRecordPermission = isGranted, shouldShowCustomPermissionDialog = !isGranted)
    }

    fun dismissPermissionDialog() = mutableState.updateMutableState { it?.copy(shouldShowCustomPermissionDialog = false) }

    fun dismissRanOutOfCreditDialog() =
        mutableState.updateMutableState { it?.copy(shouldShowRanOutOfRequestCreditStateDialog = false) }

    fun copyToClipboard(text: String) = event.emitEventInScope(viewModelScope, CopyToClipboard(text))

    /**
     * Clears all four activity flags together, then resets the assistance helper as well.
     */
    fun resetState() {
        mutableState.updateMutableState {
            it?.copy(
                isThinking = false,
                isUploading = false,
                isAnswering = false,
                isSpeaking = false
            )
        }
        aiAssistanceStateHelper.reset()
    }

    /** A state's clip has ended: the assistant stops speaking. */
    fun completeAssistanceAudio() = aiChatStateHelper.stopSpeech()

    /** A spoken answer has ended: the answering state ends and the assistant goes back to its space's state. */
    fun resetAudioAnswering() {
        aiChatStateHelper.reset()
        aiAssistanceStateHelper.syncStateWithSpace()
    }

    fun cancelAnswering() {
        val isAnswering = state.value.value?.isAnswering.orFalse()
        // When nothing is being answered, no event is logged and no state is touched.
        if (!isAnswering) return

        val space = getCurrentSpace() ?: AppSpace()
        val eventParams = buildMap {
            put("space_name", space.key)
            // Only VOD spaces add a page. A VOD_SPACE logs space_name plus page = "vod_search",
            // and any other route type logs space_name alone.
            val page = when (space.routeType) {
                AppSpaceRouteType.VOD_SPACE -> "vod_search"
                else -> null
            }
            if (page != null) put("page", page)
        }
        analyticsEvent.appEventRequestBuilder(
            eventName = "cancel_answering",
            params = eventParams,
        )

        aiChatStateHelper.stopRecording()
        resetState()

        aiAssistanceStateHelper.reset()

    }

    fun cancelThinking() {
        val isThinking = state.value.value?.isThinking.orFalse()
        // Same guard as for answering, so calling this while not thinking does nothing.
        if (!isThinking) return

        val space = getCurrentSpace() ?: AppSpace()
        val eventParams = buildMap {
            put("space_name", space.key)
            val page = when (space.routeType) {
                AppSpaceRouteType.VOD_SPACE -> "vod_search"
                else -> null
            }
            if (page != null) put("page", page)
        }
        analyticsEvent.appEventRequestBuilder(
            eventName = "cancel_thinking",
            params = eventParams,
        )
        aiChatStateHelper.stopRecording()

        resetState()

        // Cancels the chat helper's in-flight request if there is one; a null job is skipped.
        aiChatStateHelper.requestJob?.cancel()

        // After cancelling, the conversation is loaded again for the current requestId through
        // AiAssistanceLoader, inside apiCallHandler in viewModelScope.
        apiCallHandler(scope = viewModelScope) {
            AiAssistanceLoader(this@AiViewModel).load()
        }

    }
}
