package binding

import api.ApiUrls
import app.calratra.android.data.config.local.model.LocalConfigDTO
import session.UserSessionRepository

/**
 * Binds the stored config session to the endpoint URLs; kind 8 is the auth binding, whose URLs are
 * read from the config store's authUrl on every call.
 */
class SessionBinding(val repository: UserSessionRepository<LocalConfigDTO>, val kind: Int) {
    /**
     * Each read builds a new ApiUrls, so no instance is shared between reads.
     */
    val urls: ApiUrls get() = ApiUrls(repository)
}
