/*
 * Bundles locally stored assistance states, spaces, waveform settings and a last-visit value into
 * one serializable record.
 */
package app.calratra.android.data.assistance.local.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode without failing.
 */
@Keep
@Serializable
data class LocalAssistanceConfigDTO(
    val assistanceStates: List<LocalAssistanceStateDTO>? = null,
    val spaces: List<LocalAppSpaceDTO>? = null,
    val aiWaveForm: LocalAiWaveFormDTO? = null,
    val lastVisitHelloScreen: Long? = null,
)
