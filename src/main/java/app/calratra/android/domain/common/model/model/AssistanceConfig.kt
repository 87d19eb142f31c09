/*
 * Immutable assistant settings: two Long limits, a first-launch flag, available spaces, per-state
 * display data and waveform.
 */
package app.calratra.android.domain.common.model.model

import kotlinx.collections.immutable.ImmutableList

data class AssistanceConfig (
    val silentUserDelay :Long,
    val maxAudioDuration : Long,
    val isFirstTimeOpenApp :Boolean ,
    val spaces : ImmutableList<AppSpace> ,
    val assistanceStates : ImmutableList<AssistanceState>,
    val aiWaveForm : AiWaveForm
)
