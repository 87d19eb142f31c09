package app.policy

import app.calratra.android.data.user.model.LocalUserDTO
import app.coroutine.state.LocalAssistanceRepository
import session.UserSessionRepository

/** Reads and marks the assistance store's visit record, or reads the user store's login state. */
class PolicyReader private constructor(private val assistance: LocalAssistanceRepository?, private val users: UserSessionRepository<*>?) {
    constructor(repository: LocalAssistanceRepository) : this(repository, null)
    /**
     * Built this way, only isLogin works. repository and clearLocalUser then throw on the null
     * assistance store.
     */
    constructor(users: UserSessionRepository<*>) : this(null, users)

    /**
     * Non-null only through the assistance constructor. isLogin likewise needs the user-store
     * constructor.
     */
    val repository: LocalAssistanceRepository get() = assistance!!

    /** The user has opened the assistant, so it is no longer the first time. */
    suspend fun clearLocalUser() = repository.updateLastVisit(System.currentTimeMillis())

    /** Over the user store: whether a user is signed in. */
    suspend fun isLogin(): Boolean = (users!!.getFirstSession() as LocalUserDTO).isLogin
}
