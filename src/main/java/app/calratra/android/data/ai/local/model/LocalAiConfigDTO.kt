/*
 * Holds tuning values for the local assistant flow. Every field has a default, so kotlinx decoding
 * falls back to it when input omits that field.
 */
package app.calratra.android.data.ai.local.model

import kotlinx.serialization.Serializable
import androidx.annotation.Keep

@Serializable
@Keep
data class LocalAiConfigDTO(
    val checkResultTimeOutMs: Long = 30_000L,
    val checkResultDelayMs: Long = 1000,
    val uploadTimeOutMs: Long = 30_000L,
    val maxAudioDuration: Long = 30_000L,
    val silentUserDelay: Long = 5000L,
    val maxShortRecordingErrorCount : Int = 3,
    val minRecordingDurationMs: Long = 500,
    val totalShownShortRecordingErrorCount : Int = 0
)
