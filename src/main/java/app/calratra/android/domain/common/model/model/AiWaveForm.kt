/*
 * Holds silent and speaking waveform URLs, each with a flag to load it as Lottie, and every field
 * has a default.
 */
package app.calratra.android.domain.common.model.model

data class AiWaveForm(
    val shouldLoadSilentWaveFormLottie: Boolean = false,
    val shouldLoadSpeakingWaveFormLottie: Boolean = false,
    val silentWaveFormUrl: String = "",
    val speakingWaveFormUrl: String = ""
)
