package app.calratra.android.domain.config.usecases.model

import app.calratra.android.domain.common.model.model.AssistanceState
import assistance.ItemList

/**
 * Like AuthenticationStartupModel, but also carries token presence and the assistance item list.
 */
data class ConfigStartupModel(
    val hasToken: Boolean,
    val isMuteHelloScreen: Boolean,
    val configModel: ConfigModel,
    val assistance: ItemList,
    val updateAssistanceState: AssistanceState
)
