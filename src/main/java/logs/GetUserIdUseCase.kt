package logs

import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository

/** The stored user id (read from the access token's JWT), or "" before sign-in. */
class GetUserIdUseCase(private val userSource: UserSessionRepository<LocalUserDTO>) {
    /**
     * A null id gives an empty string, so callers never get null.
     */
    suspend operator fun invoke(): String = userSource.getFirstSession().userId.orEmpty()
}
