/*
 * Describes the whole assistant screen as one immutable value: recording limits, the waveform bar
 * count and amplitudes, the query and its request and thread ids, the recorded audio file, and
 * boolean flags for permissions, dialogs and listening, thinking, answering or speaking. Because
 * it is a data class of vals with immutable lists, every change is a copy with the changed fields.
 * Earlier replies build up in contentResultList as AiContentResultModel entries.
 */
package assistant.model

import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AssistanceState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.io.File

/**
 * With the defaults, a fresh state starts in INIT with VOICE input. Only isFirstMessageTyping and
 * canConsumeRequest start true, and the other flags start false. Strings start empty, audioFile
 * and currentAppSpace start null, and every list starts as an empty persistentListOf().
 */
data class AiViewState(
    val maxAudioDuration: Long = 30_000L,
    val minRecordingDurationMs: Long = 0L,
    val totalShownShortRecordingError: Int = 0,
    val maxShortRecordingErrorCount: Int = 0,
    val barCount: Int = 180,
    val silentUserDelay: Long = 5_000L,
    val searchQuery: String = "",
    val requestId: String = "",
    val threadId: String = "",
    val silentWaveFormUrl: String = "",
    val speakingWaveFormUrl: String = "",
    val audioFile: File? = null,
    val userStartedSpeak: Boolean = false,
    val isGrantedVoiceRecordPermission: Boolean = false,
    val shouldShowCustomPermissionDialog: Boolean = false,
    val shouldShowRanOutOfRequestCreditStateDialog: Boolean = false,
    val isFirstTimeOpenApp: Boolean = false,
    val isShowingContentResult: Boolean = false,
    val isUploading: Boolean = false,
    val isThinking: Boolean = false,
    val isFirstMessageTyping: Boolean = true,
    val isUserSilent: Boolean = false,
    val isListening: Boolean = false,
    val isAnswering: Boolean = false,
    val isSpeaking: Boolean = false,
    val canConsumeRequest: Boolean = true,
    val shouldLoadSilentWaveFormLottie: Boolean = false,
    val shouldLoadSpeakingWaveFormLottie: Boolean = false,
    val assistantStateType: AssistantStateType = AssistantStateType.INIT,
    val searchType: AiInputMode = AiInputMode.VOICE,
    val assistanceState: AssistanceState = AssistanceState(),
    val currentAppSpace: AppSpace? = null,
    val allAssistanceState: ImmutableList<AssistanceState> = persistentListOf(),
    val amplitudes: ImmutableList<Float> = persistentListOf(),
    val spaces: ImmutableList<AppSpace> = persistentListOf(),
    val contentResultList: ImmutableList<AiContentResultModel> = persistentListOf()
)
