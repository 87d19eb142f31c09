/*
 * Bundles an immutable list of assistance states with one Boolean flag for muting the hello
 * screen.
 */
package app.calratra.android.domain.assistance.model

import kotlinx.collections.immutable.ImmutableList

data class AssistanceStateConfigModel(
    val assistanceStates: ImmutableList<app.calratra.android.domain.common.model.model.AssistanceState>,
    val isMuteHelloScreen: Boolean
)
