/*
 * Gson fills this class from JSON that configures the assistant: timeouts, delays, recording
 * limits, hello-screen videos, spaces, nested states and two waveform settings. Every property
 * except isMuteHelloScreen is nullable, so callers must handle missing values.
 */
package app.calratra.android.data.assistance.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssistanceStateConfigDTO(
    @SerializedName("check_result_time_out_ms")
    val checkResultTimeOutMs: Long?,
    @SerializedName("check_result_delay_ms")
    val checkResultDelayMs: Long?,
    @SerializedName("upload_time_out_ms")
    val uploadTimeOutMs: Long?,
    @SerializedName("max_audio_duration")
    val maxAudioDuration: Long?,
    @SerializedName("silent_user_delay")
    val silentUserDelay: Long?,
    @SerializedName("max_short_recording_error_count")
    val maxShortRecordingErrorCount: Int?,
    @SerializedName("min_recording_duration_ms")
    val minRecordingDurationMs: Long?,
    @SerializedName("is_mute_hello_screen")
    val isMuteHelloScreen: Boolean,
    @SerializedName("hello-screen")
    val helloScreenVideos: List<String>?,
    val spaces: List<AppSpaceItemDTO>?,
    @SerializedName("assistant_states")
    val assistantStates: AssistanceStatesDTO?,
    @SerializedName("speak_ai_wave_form")
    val speakWaveForm: AiWaveFormDTO?,
    @SerializedName("silent_ai_wave_form")
    val silentWaveForm: AiWaveFormDTO?
)
