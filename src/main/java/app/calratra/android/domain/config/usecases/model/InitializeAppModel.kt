/*
 * Groups config, hello-screen muting, whether it was visited today, and update assistance state.
 */
package app.calratra.android.domain.config.usecases.model

import app.calratra.android.domain.common.model.model.AssistanceState

data class InitializeAppModel(
    val config: ConfigModel,
    val isMuteHelloScreen: Boolean,
    val isVisitHelloScreenToday: Boolean,
    val updateAssistanceState: AssistanceState
)
