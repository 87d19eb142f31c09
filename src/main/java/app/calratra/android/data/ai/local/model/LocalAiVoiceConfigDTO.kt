/*
 * Serializable recording limits, a short-recording error count and a minimum duration in
 * milliseconds, each defaulting when absent from decoded input.
 */
package app.calratra.android.data.ai.local.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LocalAiVoiceConfigDTO(
    val maxShortRecordingErrorCount: Int = 3,
    val minRecordingDurationMs: Long = 500,
)
