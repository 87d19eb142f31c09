/*
 * Maps a possibly null ConfigDTO to a ConfigModel, reducing its two update flags to one
 * InAppUpdateState. let is called without ?., so a null DTO still yields a model, with state NONE.
 */
package v4

import app.calratra.android.data.common.model.ConfigDTO
import app.calratra.android.domain.config.usecases.model.ConfigModel
import app.calratra.android.domain.config.usecases.model.InAppUpdateState
import app.subtitle.SubtitleSink
import utils.orFalse

class ConfigModelMapper(
    private val dataStore: SubtitleSink,
) {
    fun map(it: ConfigDTO?): ConfigModel {
        return it.let { configDTO ->
            val optionalUpdate = configDTO?.optionalUpdated
            val forceUpdate = configDTO?.forceUpdated
            // Force wins: with both flags true, the state is FORCE.
            val inAppUpdateState = when {
                forceUpdate?.state == true -> InAppUpdateState.FORCE
                optionalUpdate?.state == true -> InAppUpdateState.OPTIONAL
                else -> InAppUpdateState.NONE
            }

            ConfigModel(
                it?.isIran.orFalse(),
                inAppUpdateState,
            )
        }
    }
}
