package app.assistant

import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import app.calratra.android.domain.common.model.model.AssistanceState
import assistant.action.PlayAssistanceAudio
import assistant.model.AiViewState
import app.coroutines.resume.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import assistant.AssistantRepository
import app.policy.PolicyReader
import app.state.LoadedState
import app.state.StateWrapper
import utils.orFalse

/**
 * Manages the UI state machine for the assistant.
 *
 * Responsibilities:
 *  - State transitions (updateState / transitionTo)
 *  - State/space synchronisation
 *  - Speaker state flags
 *  - Delegates audio-play events to [PlayAssistanceAudio] via the shared event bus
 *
 * @property viewModelScope Scope in which [submitQuery] emits its event.
 */
class AssistantStateManager(
    val repository: AssistantRepository?,
    val settings: PolicyReader?,
    val event: EventBus
) {
    private var silentUserJob: Job? = null

    /**
     * Joins the screen's state and scope, then loads the assistance config for the opened space
     * (or the default one) and starts the silent-user timer.
     */
    fun updateAssistance(
        state: MutableStateFlow<StateWrapper<AiViewState>>,
        spaceKey: String,
        defaultSpaceKey: String,
        isFirstOpen: Boolean,
        scope: CoroutineScope
    ) {
        _state = state
        this.state = state
        viewModelScope = scope
        val aiType = AppSpaceAiType.fromValue(spaceKey.ifEmpty { defaultSpaceKey })
        scope.launch {
            AssistanceConfigHandler(this@AssistantStateManager, spaceKey, isFirstOpen, aiType)
                .handle(AssistanceConfigFetcher(this@AssistantStateManager).fetch())
        }
        silentUserJob = scope.launch { SilentUserTimer(this@AssistantStateManager).run() }
    }

    /** Stops the silent-user timer and goes back to the current space's state. */
    fun reset() {
        silentUserJob?.cancel()
        syncStateWithSpace()
    }

    /** The state waiting to come (the silent user's) does not come. */
    fun clearPendingState() {
        silentUserJob?.cancel()
    }

    /** The user has opened the assistant, so it is no longer the first time. */
    suspend fun clearLocalUser() {
        settings?.clearLocalUser()
    }

    fun startSpaceSession(space: AppSpace, forceReload: Boolean) = switchSpace(space, forceReload)

    /** The first opening greets with FIRST_TIME; later ones with the current space's state. */
    fun startDefaultSession() {
        if (state.value.value?.isFirstTimeOpenApp.orFalse()) transitionTo(AssistantStateType.FIRST_TIME, true)
        else switchSpace(state.value.value?.currentAppSpace ?: AppSpace(), true)
    }

    /**
     * Must be assigned before submitQuery runs, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelScope: CoroutineScope
    /**
     * All state writes go through this flow; it and state must be assigned before any method here
     * is called.
     */
    lateinit var _state: MutableStateFlow<StateWrapper<AiViewState>>
    lateinit var state: StateFlow<StateWrapper<AiViewState>>

    /**
     * Picks one entry at random among those matching type, so repeated calls can yield different
     * text or audio. Returns null when no view state or no match exists.
     */
    fun findStateByType(type: AssistantStateType): AssistanceState? {
        val allState = state.value.value?.allAssistanceState ?: return null
        val statesForType = allState.filter { it.state == type }
        return if (statesForType.isNotEmpty()) {
            statesForType.random()
        } else {
            null
        }
    }

    fun currentState(): AssistanceState =
        state.value.value?.assistanceState ?: AssistanceState()

    /**
     * Submits a query for playback. Only emits a [PlayAssistanceAudio] event when the
     * audio URL is non-empty, preventing empty playback requests.
     */
    fun submitQuery(type: AssistantStateType?, s: String) {
        // An empty audio URL skips both the speaking flag and the event, so isSpeaking is never
        // raised without playback.
        if (s.isNotEmpty()) {
            (_state.update { LoadedState(it.value?.copy(isSpeaking = true)) })
            event.emitEventInScope(viewModelScope, PlayAssistanceAudio(type ?: AssistantStateType.INIT, s))
        }
    }

    /**
     * Ensures the assistant state matches the current space's AI type. No-op if already in sync.
     */
    fun syncStateWithSpace() {
        // A space with an unmapped aiType maps to INIT, as does a missing space.
        val newType = mapSpaceToStateType(state.value.value?.currentAppSpace ?: AppSpace())
        // A missing state type counts as INIT, so an INIT target with no current type does
        // nothing.
        if (newType == (state.value.value?.assistantStateType ?: AssistantStateType.INIT)) return
        transitionTo(newType, false)
    }

    /**
     * Sets the [userStartedSpeak] flag on the current view state.
     */
    fun resetFlags() {
        (_state.update { LoadedState(it.value?.copy(userStartedSpeak = true)) })
    }

    /**
     * Updates the UI state for the given [type] from pre-configured state data.
     */
    fun updateState(type: AssistantStateType) {
        // When no configured state matches, every field below falls back to INIT, false or empty.
        val stDate = findStateByType(type)
        val calculatedState = currentState()
            .copy(
                state = stDate?.state ?: AssistantStateType.INIT,
                shouldLoadLottie = stDate?.shouldLoadLottie.orFalse(),
                mediaUrl = stDate?.mediaUrl.orEmpty(),
                text = stDate?.text.orEmpty(),
                audioUrl = stDate?.audioUrl.orEmpty()
            )
        (_state.update {
            // If viewState is null the wrapper stays null and the update is lost.
            LoadedState(
                it.value?.copy(
                    assistantStateType = calculatedState.state,
                    assistanceState = calculatedState
                )
            )
        })
    }

    /**
     * Updates the state first, then reads it back so the submitted audio is the randomly chosen
     * entry just stored.
     */
    fun transitionTo(
        type: AssistantStateType,
        submitQueryToo: Boolean
    ) {
        updateState(type)
        val currentState = currentState()

        if (submitQueryToo)
            submitQuery(currentState.state, currentState.audioUrl)
    }

    /**
     * The space is stored before updateState, which reads currentState and would otherwise copy
     * from the old one.
     */
    fun switchSpace(space: AppSpace, delayAtEnd: Boolean) {
        (_state.update { LoadedState(it.value?.copy(currentAppSpace = space)) })
        updateState(mapSpaceToStateType(space))
        val currentState = currentState()

        // Playback happens only when delayAtEnd is true and the chosen state has audio.
        if (currentState.audioUrl.isNotEmpty() && delayAtEnd)
            submitQuery(currentState.state, currentState.audioUrl)
    }

    /**
     * Shared mapping so callers outside the manager derive the same state type from a space.
     */
    companion object {
        /**
         * Maps an [AppSpace] to its corresponding [AssistantStateType].
         */
        fun mapSpaceToStateType(space: AppSpace): AssistantStateType = when (space.aiType) {
            AppSpaceAiType.SOS -> AssistantStateType.OPEN_SOS
            AppSpaceAiType.STORY -> AssistantStateType.OPEN_STORY
            AppSpaceAiType.VOD -> AssistantStateType.OPEN_VOD
            AppSpaceAiType.HOME -> AssistantStateType.OPEN_GENERAL
            else -> AssistantStateType.INIT
        }
    }
}
