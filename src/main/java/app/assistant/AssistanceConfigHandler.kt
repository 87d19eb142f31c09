/*
 * Applies a fetched assistance config to the shared view state, then starts a session and requests
 * audio preloading. It clears the local user, picks the space for the configured AI type, copies
 * the config into the loaded state, and starts either a space session or a default one.
 */
package app.assistant

import app.state.LoadedState

import assistant.action.PreLoadAssistanceAudios
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import app.calratra.android.domain.common.model.model.AssistanceConfig
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AssistanceConfigHandler(
    private val aiAssistanceStateHelper: AssistantStateManager,
    private val sessionId: String,
    private val forceReload: Boolean,
    private val aiType: AppSpaceAiType,
) {
    suspend fun handle(assistanceConfig: AssistanceConfig) {
        aiAssistanceStateHelper.clearLocalUser()
        // Falls back to a default AppSpace when no space has the requested aiType; if several
        // match, the first in list order wins.
        val space = assistanceConfig.spaces.firstOrNull { it.aiType == aiType } ?: AppSpace()
        // If the current state holds no value, copy is skipped and the new LoadedState wraps null,
        // so none of the config is kept.
        aiAssistanceStateHelper._state.update {
            LoadedState(it.value?.copy(
                    maxAudioDuration = assistanceConfig.maxAudioDuration,
                    silentUserDelay = assistanceConfig.silentUserDelay,
                    silentWaveFormUrl = assistanceConfig.aiWaveForm.silentWaveFormUrl,
                    speakingWaveFormUrl = assistanceConfig.aiWaveForm.speakingWaveFormUrl,
                    isFirstTimeOpenApp = assistanceConfig.isFirstTimeOpenApp,
                    shouldLoadSilentWaveFormLottie = assistanceConfig.aiWaveForm.shouldLoadSilentWaveFormLottie,
                    shouldLoadSpeakingWaveFormLottie = assistanceConfig.aiWaveForm.shouldLoadSpeakingWaveFormLottie,
                    currentAppSpace = space,
                    allAssistanceState = assistanceConfig.assistanceStates,
                    spaces = assistanceConfig.spaces,
                )
            )
        }
        // A non-empty session id starts the chosen space session inline with forceReload; an empty
        // one launches the default session in the view model scope without waiting for it.
        if (sessionId.isNotEmpty()) {
            aiAssistanceStateHelper.startSpaceSession(space, forceReload)
        } else {
            aiAssistanceStateHelper.viewModelScope.launch {
                aiAssistanceStateHelper.startDefaultSession()
            }
        }
        // Preload only the states that come with an audio file.
        val audioUrls = (aiAssistanceStateHelper.state.value.value?.allAssistanceState ?: persistentListOf())
            .filter { it.audioUrl.isNotEmpty() }
            .map { it.audioUrl }
            .toImmutableList()
        // No event is emitted when no state has audio, so an empty preload list is never sent.
        if (audioUrls.isNotEmpty()) {
            aiAssistanceStateHelper.event.emitEventInScope(
                aiAssistanceStateHelper.viewModelScope,
                PreLoadAssistanceAudios(audioUrls),
            )
        }
    }
}
