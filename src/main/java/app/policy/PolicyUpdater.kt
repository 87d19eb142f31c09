package app.policy

import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository

/** Writes to the user store; kind 1 keeps the FCM token the back end has accepted. */
class PolicyUpdater(private val users: UserSessionRepository<LocalUserDTO>, val kind: Int) {
    suspend fun saveFcmToken(token: String) {
        // Only fcmToken changes; copy keeps every other field of the stored record.
        users.store.updateData { it.copy(fcmToken = token) }
    }
}
