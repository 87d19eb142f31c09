/*
 * Serializable timeouts, result-check delay and audio-length cap for local AI requests; any field
 * absent from decoded input takes its default.
 */
package app.calratra.android.data.ai.local.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LocalAiRequestConfigDTO(
    val checkResultTimeOutMs: Long = 30_000,
    val checkResultDelayMs: Long = 1_000,
    val uploadTimeOutMs: Long = 30_000,
    val maxAudioDuration: Long = 30_000,
)
