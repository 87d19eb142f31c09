package session

import app.calratra.android.data.config.local.model.LocalConfigDTO

/** DataStore update that replaces the stored config with [config]. */
fun SaveLocalConfig(config: LocalConfigDTO, completion: Any?): suspend (LocalConfigDTO) -> LocalConfigDTO = { config }
