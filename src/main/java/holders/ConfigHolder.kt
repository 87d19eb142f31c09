package holders

import app.calratra.android.data.user.model.LocalUserDTO
import configuration.ConfigProvider
import session.UserSessionRepository

/** Kind 0: the signed-in user's first-opening flag, read from the session store of [provider]. */
class ConfigHolder(val provider: ConfigProvider, val kind: Int) {
    /**
     * Only the raw type is checked at the cast; a store of another record type fails when the
     * result is read as LocalUserDTO.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun isFirstTimeOpenApp(): Boolean =
        (provider.target as UserSessionRepository<LocalUserDTO>).getFirstSession().isFirstTimeOpenApp
}
