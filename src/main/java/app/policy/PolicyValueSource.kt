package app.policy

import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository

/** Reads the signed-in user's record (user id, stored FCM token) from the user store. */
class PolicyValueSource(private val users: UserSessionRepository<LocalUserDTO>) {
    /**
     * The store is typed to LocalUserDTO, so unlike PolicyReader.isLogin no cast is needed.
     */
    suspend fun user(): LocalUserDTO = users.getFirstSession()
}
