/*
 * Bundles the config, hello-screen mute flag and update assistance state for authentication
 * startup.
 */
package app.calratra.android.domain.config.usecases.model

import app.calratra.android.domain.common.model.model.AssistanceState

data class AuthenticationStartupModel(
    val config: ConfigModel,
    val isMuteHelloScreen: Boolean,
    val updateAssistanceState: AssistanceState
)
