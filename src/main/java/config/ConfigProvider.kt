package config

import app.calratra.android.data.config.local.model.LocalConfigDTO
import support.LocalConfigRepository

/**
 * Reads stored configuration; [kind] picks the store behind [source] (9: the app config held by a
 * LocalConfigRepository).
 */
class ConfigProvider(
    val source: Any?,
    val kind: Int,
) {
    /** The stored app config: base URLs and the update download link. */
    suspend fun fetchConfig(): LocalConfigDTO =
        (source as LocalConfigRepository).configSource.getFirstSession()
}
