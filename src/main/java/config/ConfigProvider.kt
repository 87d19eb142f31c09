package config

import app.calratra.android.data.config.local.model.LocalConfigDTO
import support.LocalConfigRepository

/**
 * Reads stored configuration; [kind] picks the store behind [source] (9: the app config held by a
 * LocalConfigRepository; 6: sign-out through the AuthSessionManager; 2: the OTP screen's SMS code target, whose [viewModel] the receiver fills).
 */
class ConfigProvider(
    val source: Any?,
    val kind: Int,
) {
    /** Kind 6: signs the user out (the stored tokens and user id are dropped). */
    suspend fun logout() = (source as auth.AuthSessionManager).logout()

    /** Kind 2: the OTP view model a retrieved SMS code goes to. */
    val viewModel: Any? get() = source

    /** The stored app config: base URLs and the update download link. */
    suspend fun fetchConfig(): LocalConfigDTO =
        (source as LocalConfigRepository).configSource.getFirstSession()
}
