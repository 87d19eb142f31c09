package assistant.model

import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AssistanceState
import collection.ItemList
import java.io.File

/**
 * Immutable snapshot of the assistant screen state. Every change is expected to come from copying
 * the whole object. Several flags such as listening, thinking and answering sit side by side, so
 * nothing in this class stops more than one of them being true at once. The audio file stays null
 * while no recording exists.
 */
data class AiViewState(
    val maxAudioDuration: Long,
    val minRecordingDurationMs: Long,
    val totalShownShortRecordingError: Int,
    val maxShortRecordingErrorCount: Int,
    val barCount: Int,
    val silentUserDelay: Long,
    val searchQuery: String,
    val requestId: String,
    val threadId: String,
    val silentWaveFormUrl: String,
    val speakingWaveFormUrl: String,
    val audioFile: File?,
    val userStartedSpeak: Boolean,
    val isGrantedVoiceRecordPermission: Boolean,
    val shouldShowCustomPermissionDialog: Boolean,
    val shouldShowRanOutOfRequestCreditStateDialog: Boolean,
    val isFirstTimeOpenApp: Boolean,
    val isShowingContentResult: Boolean,
    val isUploading: Boolean,
    val isThinking: Boolean,
    val isFirstMessageTyping: Boolean,
    val isListening: Boolean,
    val isAnswering: Boolean,
    val isSpeaking: Boolean,
    val canConsumeRequest: Boolean,
    val shouldLoadSilentWaveFormLottie: Boolean,
    val shouldLoadSpeakingWaveFormLottie: Boolean,
    val assistantStateType: AssistantStateType,
    val searchType: AiInputMode,
    val assistanceState: AssistanceState,
    val currentAppSpace: AppSpace?,
    val allAssistanceState: ItemList,
    val amplitudes: ItemList,
    val spaces: ItemList,
    val contentResultList: ItemList
)
