/*
 * Holds voice recording limits: a minimum duration in milliseconds and short-recording error
 * counts.
 */
package app.calratra.android.domain.ai.model

data class AiVoiceConfig(
    val totalShownShortRecordingError: Int,
    val maxShortRecordingErrorCount: Int,
    val minRecordingDurationMs: Long
)
