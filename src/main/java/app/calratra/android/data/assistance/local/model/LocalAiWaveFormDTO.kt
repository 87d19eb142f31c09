/*
 * Serializable holder of the silent and speaking waveform URLs and their media types.
 */
package app.calratra.android.data.assistance.local.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding skips absent keys without error.
 */
@Serializable
@Keep
data class LocalAiWaveFormDTO(
    val silentWaveFormMediaType : String? = null,
    val speakWaveFormMediaType : String? = null,
    val silentWaveFormUrl : String? = null,
    val speakingWaveFormUrl : String? = null,
)
