/*
 * Maps the assistant's locally stored setup into the domain AssistanceConfig that the assistant
 * screen starts from. Every source in the primary constructor is nullable so that two narrower
 * forms can exist. The full form omits the user store, and the users-only form serves the main
 * screen. users returns the given store, or else unwraps the one behind configHolder.
 * checkAssistanceAccess dereferences holder, assistance and configHolder, so it needs an instance
 * built with the full form. assistanceStore unwraps ChainedSource links until it reaches the
 * LocalAssistanceRepository.
 */
package assistant

import adapters.ChainedSource
import ai2.AiConfigFetcher
import ai2.AiRepositoryHolder
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AiWaveForm
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import app.calratra.android.domain.common.model.model.AppSpaceRouteType
import app.calratra.android.domain.common.model.model.AssistanceConfig
import app.calratra.android.domain.common.model.model.AssistanceMediaType
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.domain.common.model.model.AssistanceStateAdditionalInfo
import app.coroutine.state.LocalAssistanceRepository
import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository
import configuration.ConfigProvider
import holders.ConfigHolder
import kotlinx.collections.immutable.toImmutableList
import shared.ModeAdapter

/**
 * The assistant's stored setup: the assistance store (states, spaces, wave form, read through
 * [assistance]), the user's first-opening flag ([configHolder]) and the AI timings ([holder]); the
 * main screen reads the signed-in user from [users].
 */
class AssistantRepository(
    val stream: ModeAdapter?,
    val assistance: ChainedSource?,
    val configHolder: ConfigHolder?,
    val fetcher: AiConfigFetcher?,
    val holder: AiRepositoryHolder?,
    val waveForm: ConfigProvider?,
    private val userStore: UserSessionRepository<LocalUserDTO>?,
) {
    /**
     * This is the full form. No user store is passed, so users falls back to the provider target
     * behind configHolder, cast unchecked to a user session repository.
     */
    constructor(stream: ModeAdapter, assistance: ChainedSource, configHolder: ConfigHolder, fetcher: AiConfigFetcher, holder: AiRepositoryHolder, waveForm: ConfigProvider) :
        this(stream, assistance, configHolder, fetcher, holder, waveForm, null)

    /** The main screen's form: only the signed-in user's store. */
    constructor(users: UserSessionRepository<LocalUserDTO>) : this(null, null, null, null, null, null, users)

    /** The user store: the one given, else the one behind [configHolder]. */
    @Suppress("UNCHECKED_CAST")
    val users: UserSessionRepository<LocalUserDTO>
        get() = userStore ?: configHolder!!.provider.target as UserSessionRepository<LocalUserDTO>

    /** The stored user: its access token and whether sign-in (with terms accepted) finished. */
    suspend fun currentUser(): LocalUserDTO = users.getFirstSession()

    /** Everything the assistant screen starts from, read from the local stores. */
    suspend fun checkAssistanceAccess(): AssistanceConfig {
        // The timings come from the repository two levels under holder, which must be a
        // LocalAssistanceRepository. In the users-only form holder is null, so the !! throws.
        val aiConfig = (holder!!.repository.repository as LocalAssistanceRepository).getAiConfig()
        // assistance may be wrapped in any number of ChainedSource links, and the store under them
        // is read the same way.
        val local = assistanceStore(assistance).getAssistanceConfig()
        val states = local.assistanceStates.orEmpty().map {
            // A state key that is null or matches no AssistantStateType falls back to INIT.
            // Missing texts and URLs become empty strings. Lottie is chosen only when the image
            // type equals the LOTTIE name exactly.
            AssistanceState(
                state = AssistantStateType.entries.find { type -> type.key == it.state } ?: AssistantStateType.INIT,
                additionalInfo = AssistanceStateAdditionalInfo(it.additionalInfo?.title.orEmpty(), it.additionalInfo?.description.orEmpty()),
                shouldLoadLottie = it.characterImageType == AssistanceMediaType.LOTTIE.name,
                mediaUrl = it.characterImageUrl.orEmpty(),
                text = it.messageText.orEmpty(),
                audioUrl = it.messageAudioUrl.orEmpty(),
            )
        }
        val spaces = local.spaces.orEmpty().map {
            // A null isFree or isDefault counts as false. aiType and routeType come from each
            // enum's fromValue applied to the raw key and type.
            AppSpace(
                aiType = AppSpaceAiType.fromValue(it.key),
                key = it.key.orEmpty(),
                icon = it.icon.orEmpty(),
                textFieldHint = it.textFieldHint.orEmpty(),
                routeType = AppSpaceRouteType.fromValue(it.type),
                isFree = it.isFree ?: false,
                isDefault = it.isDefault ?: false,
            )
        }
        // A missing wave form still yields an AiWaveForm, with both Lottie flags false and both
        // URLs empty.
        val wave = local.aiWaveForm
        // isFirstTimeOpenApp is asked of configHolder on every call rather than cached, and both
        // lists become immutable before they are returned.
        return AssistanceConfig(
            silentUserDelay = aiConfig.silentUserDelay,
            maxAudioDuration = aiConfig.maxAudioDuration,
            isFirstTimeOpenApp = configHolder!!.isFirstTimeOpenApp(),
            spaces = spaces.toImmutableList(),
            assistanceStates = states.toImmutableList(),
            aiWaveForm = AiWaveForm(
                wave?.silentWaveFormMediaType == AssistanceMediaType.LOTTIE.name,
                wave?.speakWaveFormMediaType == AssistanceMediaType.LOTTIE.name,
                wave?.silentWaveFormUrl.orEmpty(),
                wave?.speakingWaveFormUrl.orEmpty(),
            ),
        )
    }

    /** Follows the chain of sources down to the store. */
    private fun assistanceStore(source: Any?): LocalAssistanceRepository =
        if (source is ChainedSource) assistanceStore(source.source) else source as LocalAssistanceRepository
}
