package datasource

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.core.utils.model.AssistantStateType as T
import app.calratra.android.data.assistance.remote.model.AssistanceStatesDetailsDTO
import app.calratra.android.domain.common.model.model.AssistanceMediaType
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.domain.common.model.model.AssistanceStateAdditionalInfo
import flow.FlowMapper
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.subscription.plan.ApiResponseMapperKt
import clock.Clock
import com.google.android.gms.internal.measurement.f2_2
import data.ContentRepository
import kotlinx.collections.immutable.ImmutableList

/**
 * Kind hub. Kind 10 (the sign-in screen's) wraps the request quota refresher; kind 11 is the VOD
 * home's [ContentRepository] over a slide repository ([Clock] kind 17); kind 7 gives the assistant
 * states of the remote assistance config ([FlowMapper] kind 1), for the start-up's preloading.
 */
class ConfigMapper(val source: Any?, val kind: Int) : ContentRepository {

    /**
     * Only kind 11 can serve this; any source other than a Clock fails the cast.
     */
    override suspend fun getSliderItems(): ApiResponse<ImmutableList<MediaContentItem>> =
        ApiResponseMapperKt.transform((source as Clock).getSliderItems(), null) { f2_2.A(it) }

    /** Kind 7: every configured assistant state with its type; none when the config can't be read. */
    suspend fun load(): List<AssistanceState> {
        // A missing config or missing states give an empty list, not an error.
        val s = (source as FlowMapper).assistanceConfig()?.assistantStates ?: return emptyList()
        // The result follows this order, type by type; a state type left out of this list is never
        // loaded.
        val byType = listOf(
            T.FIRST_TIME to s.enterFirstTimeStates, T.SILENT_USER to s.enterFirstTimeDoNotSpeakStates,
            T.MORE_TIME to s.enterMoreThatOneIfDoNotKnowKidName, T.OPEN_SOS to s.enterSos, T.OPEN_STORY to s.enterStory,
            T.OPEN_VOD to s.enterVod, T.ERROR to s.errorState, T.HOLD_BUTTON_ERROR to s.holdButtonError,
            T.THINKING to s.thinking, T.UPLOADING to s.uploading, T.LISTENING to s.listening,
            T.ANSWER_SPEAKING to s.speakAnswering, T.RAN_OUT_OF_REQUEST_CREDIT to s.ranOutOfRequestCredit,
            T.OPTIONAL_UPDATE to s.optionalUpdate, T.FORCE_UPDATE to s.forceUpdate, T.VPN_ERROR to s.vpnError,
            T.UNKNOWN_SPACE_ERROR to s.unknownSpaceError, T.PERMISSION_ERROR to s.permissionError,
        )
        // A null list adds nothing; several entries of one type give several states of that type.
        return byType.flatMap { (type, list) -> list.orEmpty().map { state(type, it) } }
    }

    /**
     * Missing texts and URLs become empty strings; only a characterImageType equal to LOTTIE's
     * name loads a Lottie, null included in the rest.
     */
    private fun state(type: T, dto: AssistanceStatesDetailsDTO) = AssistanceState(
        state = type,
        additionalInfo = AssistanceStateAdditionalInfo(dto.additionalInfo?.title.orEmpty(), dto.additionalInfo?.description.orEmpty()),
        shouldLoadLottie = dto.characterImageType == AssistanceMediaType.LOTTIE.name,
        mediaUrl = dto.characterImageUrl.orEmpty(),
        text = dto.messageText.orEmpty(),
        audioUrl = dto.messageAudioUrl.orEmpty(),
    )
}
