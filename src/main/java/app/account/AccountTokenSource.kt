package app.account

import app.calratra.android.data.user.model.LocalUserDTO
import configuration.ConfigProvider
import session.UserSessionRepository
import subscription.quota.RequestQuotaRefresher

/**
 * The signed-in user's access token, read from the session store of [configProvider]; built over
 * the subscription repository instead ([repository]), it is what the payment launcher pays through.
 */
class AccountTokenSource private constructor(val configProvider: ConfigProvider?, private val quota: RequestQuotaRefresher?) {
    constructor(configProvider: ConfigProvider) : this(configProvider, null)
    constructor(repository: RequestQuotaRefresher) : this(null, repository)

    /**
     * Throws NullPointerException when built from a config provider.
     */
    val repository: RequestQuotaRefresher get() = quota!!

    /**
     * Needs the config-provider form; built over the repository it throws, and a target that is
     * not a session repository fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getToken(): String? =
        ((configProvider!!.target as UserSessionRepository<LocalUserDTO>).getFirstSession()).accessToken
}
