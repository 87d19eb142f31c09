package ai

import aianalytics.AnalyticsInputType
import aihelpers.AssistanceUseCase
import aihelpers.AudioStateManager
import aihelpers.ConversationStateManager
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
import kotlinx.coroutines.flow.asStateFlow
import app.state.LoadedState
import app.state.StateWrapper
import uistate.updateMutableState
import utils.orFalse

class AiViewModel(
    savedStateHandle: SavedStateHandle,
    val aiRecorderStateHelper: AudioStateManager,
    val aiChatStateHelper: ConversationStateManager,
    val aiAssistanceStateHelper: AssistanceUseCase,
    private val analyticsEvent: AnalyticsEvent,
    val repository: ResultLoader,
    val event: EventBus
) : EventViewModel(event) {

    /**
     * Starts loaded in the INIT assistant state, so data is non-null until a helper replaces it.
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
        // Reads the navigation arguments of the Ai route that opened this screen.
        val args = savedStateHandle.toRoute<Ai>()
        val isFirstOpen = args.spaceIsFirstOpen
        val spaceKey = args.spaceKey
        val defaultSpaceKey = args.defaultSpaceKey
        // All three helpers share the same mutable state and scope, so each of their updates shows
        // in one view state.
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

    fun getCurrentSpace() = state.value.data?.currentAppSpace

    fun onQueryChanged(query: String) {
        // The conversation_started event fires only while the first-typing flag is set; the state
        // update below clears it, so it fires once per flag.
        val isFirstTyping = state.value.data?.isFirstMessageTyping.orFalse()
        if (isFirstTyping) {
            // Uses a default space when none is current, so analytics still gets a space name.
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
            // Clears the first-typing flag on every query change, including an empty query.
            it?.copy(messageText = query, isFirstMessageTyping = false)
        }
    }

    fun resetState() {
        mutableState.updateMutableState {
            it?.copy(
                isThinking = false,
                isGenerating = false,
                isAnswering = false,
                isSpeaking = false
            )
        }
        aiAssistanceStateHelper.reset()
    }

    fun cancelAnswering() {
        // Does nothing unless an answer is in progress, so no cancel event is logged for idle
        // state.
        val isAnswering = state.value.data?.isAnswering.orFalse()
        if (!isAnswering) return

        val space = getCurrentSpace() ?: AppSpace()
        val eventParams = buildMap {
            put("space_name", space.key)
            // Only VOD spaces add a page parameter; other route types send just the space name.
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

        // resetState has already reset the assistance helper, so it is reset twice here.
        aiAssistanceStateHelper.reset()

    }

    fun cancelThinking() {
        val isThinking = state.value.data?.isThinking.orFalse()
        // Does nothing unless thinking, so the cancel event and the reload run only for an active
        // request.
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

        // Cancels the pending request after state is reset, so it cannot write late results into
        // the cleared state.
        aiChatStateHelper.requestJob?.cancel()

        // Reloads conversations for the current request id once the pending request is cancelled.
        apiCallHandler(scope = viewModelScope) {
            AiAssistanceLoader(this@AiViewModel).load()
        }

    }
}
