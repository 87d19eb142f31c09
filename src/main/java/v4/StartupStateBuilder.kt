/*
 * Assembles the startup model from config and assistance settings. It first picks the assistance
 * state that matches the update mode, then calls each preloader in turn for space icons,
 * assistance media, wave forms, Lottie and audio files. Finally it packages the voice flag, mute
 * flag, config, all states and the picked state.
 */
package v4

import app.calratra.android.core.utils.model.AssistanceStateKey
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.assistance.model.AssistanceStateConfigModel
import app.calratra.android.domain.common.model.model.AiWaveForm
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.domain.config.usecases.model.ConfigModel
import app.calratra.android.domain.config.usecases.model.ConfigStartupModel
import app.calratra.android.domain.config.usecases.model.InAppUpdateState
import app.calratra.android.domain.common.model.model.AppSpace
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

      class StartupStateBuilder(
        private val repository: MediaPreloader,
        private val configStoreParam: ImmutableList<AppSpace>,
        private val waveForm: AiWaveForm,
        private val isVoiceEnabled: Boolean
    ) {

        suspend fun build(configModel: ConfigModel, assistanceConfig: AssistanceStateConfigModel): ConfigStartupModel {
            val configStore = assistanceConfig.assistanceStates
            // Only FORCE looks up FORCE_UPDATE, while OPTIONAL and NONE both look up
            // OPTIONAL_UPDATE, so under NONE a matching state is still picked. No match gives a
            // default AssistanceState.
            val findState = when {
                configModel.inAppUpdateState == InAppUpdateState.FORCE ->
                    configStore.firstOrNull { it.state.key == AssistanceStateKey.FORCE_UPDATE.key }
                        ?: AssistanceState()

                else ->
                    configStore.firstOrNull { it.state.key == AssistanceStateKey.OPTIONAL_UPDATE.key }
                        ?: AssistanceState()
            }

            // preload Files
            repository.preloadSpaceIcons(configStoreParam)
            repository.preloadAssistanceMedia(configStore)
            repository.preloadWaveForms(waveForm)
            // Lottie gets the mediaUrl only of states flagged shouldLoadLottie.
            repository.lottiePreloader.preload(configStore.filter {
                it.shouldLoadLottie
            }.map { it.mediaUrl })
            // Audio is prefetched only for a non-empty audioUrl on an OPEN_GENERAL, OPEN_STORY or
            // OPEN_SOS state, so an OPEN_STORY state with an empty URL is skipped.
            repository.audioPreloader.prefetch(configStore.filter {
                it.audioUrl.isNotEmpty() && listOf(
                    AssistantStateType.OPEN_GENERAL,
                    AssistantStateType.OPEN_STORY,
                    AssistantStateType.OPEN_SOS
                ).contains(it.state)
            }.map { it.audioUrl }.toImmutableList())

            val muteScreen = assistanceConfig.isMuteHelloScreen

            return ConfigStartupModel(
                isVoiceEnabled,
                muteScreen,
                configModel,
                configStore,
                findState
            )
        }
    }
