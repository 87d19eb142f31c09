package mapping

import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository

/**
 * Carries the user store; value is final and assigned only in the constructor. It gives the login
 * state and clears the signed-in user.
 */
class SettingsStore(@JvmField val value: UserSessionRepository<*>) {

    /** Whether a user is signed in, as the user store last saved it. */
    suspend fun isLogin(): Boolean = (value.getFirstSession() as LocalUserDTO).isLogin

    /** Forgets the signed-in user: a fresh, signed-out record replaces the stored one. */
    @Suppress("UNCHECKED_CAST")
    suspend fun clearLocalUser() {
        (value as UserSessionRepository<LocalUserDTO>).store.updateData { LocalUserDTO() }
    }
}
