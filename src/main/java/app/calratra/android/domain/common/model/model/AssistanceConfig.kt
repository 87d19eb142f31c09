package app.calratra.android.domain.common.model.model

import ub.b_2

/**
 * Has no defaults, so every field must be given; spaces and assistanceStates share the type b_2.
 */
data class AssistanceConfig (
    val silentUserDelay :Long,
    val maxAudioDuration : Long,
    val isFirstTimeOpenApp :Boolean ,
    val spaces : b_2 ,
    val assistanceStates : b_2,
    val aiWaveForm : AiWaveForm
)
