/*
 * Groups four Long limits for AI result checks, uploads and audio duration.
 */
package app.calratra.android.domain.common.model.model

data class AiConfig(
    val checkResultTimeOutMs: Long,
    val checkResultDelayMs: Long,
    val uploadTimeOutMs: Long,
    val maxAudioDuration: Long
)
