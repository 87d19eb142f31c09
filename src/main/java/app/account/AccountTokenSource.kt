package app.account

import app.calratra.android.data.user.model.LocalUserDTO
import configuration.ConfigProvider
import session.UserSessionRepository

/** The signed-in user's access token, read from the session store of [configProvider]. */
class AccountTokenSource(val configProvider: ConfigProvider) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getToken(): String? =
        ((configProvider.target as UserSessionRepository<LocalUserDTO>).getFirstSession()).accessToken
}
