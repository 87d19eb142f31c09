/*
 * Carries startup data: whether a token exists, hello-screen muting, config and assistance states.
 */
package app.calratra.android.domain.config.usecases.model

import app.calratra.android.domain.common.model.model.AssistanceState
import kotlinx.collections.immutable.ImmutableList

/**
 * ImmutableList offers no mutators, so holders of this model cannot change the assistance states
 * through it.
 */
data class ConfigStartupModel(
    val hasToken: Boolean,
    val isMuteHelloScreen: Boolean,
    val configModel: ConfigModel,
    val assistance: ImmutableList<AssistanceState>,
    val updateAssistanceState: AssistanceState
)
