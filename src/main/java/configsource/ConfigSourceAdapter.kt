package configsource

import session.UserSessionRepository

/** Kind hub over the user store; kind 0 is the store the content page's navigation reads. */
class ConfigSourceAdapter(val store: UserSessionRepository<*>, val kind: Int)
