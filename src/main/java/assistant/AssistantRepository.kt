package assistant

import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository

/** The assistant's stored setup; the main screen reads the signed-in user from [users]. */
class AssistantRepository(
    val users: UserSessionRepository<LocalUserDTO>,
) {
    /** The stored user: its access token and whether sign-in (with terms accepted) finished. */
    suspend fun currentUser(): LocalUserDTO = users.getFirstSession()
}
