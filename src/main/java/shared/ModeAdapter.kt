package shared

import api.ApiUrls
import app.calratra.android.data.config.local.model.LocalConfigDTO
import session.UserSessionRepository

/** Reads [source] in one mode (7: the assistance stream, 1: the session stream). */
class ModeAdapter(val source: Any?, val mode: Int) {
    /** Mode 1: the back-end addresses read from the config store. */
    @Suppress("UNCHECKED_CAST")
    val urls: ApiUrls get() = ApiUrls(source as UserSessionRepository<LocalConfigDTO>)
}
