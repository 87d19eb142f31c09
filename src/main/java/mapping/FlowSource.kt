package mapping

import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Kind hub over the user store; [mode] picks what is read or written. */
class FlowSource(
    val owner: UserSessionRepository<*>,
    val mode: Int
) {
    @Suppress("UNCHECKED_CAST")
    private val users: UserSessionRepository<LocalUserDTO> get() = owner as UserSessionRepository<LocalUserDTO>

    suspend fun resolve(): Any? = when (mode) {
        // Mode 0 maps each user to its accessToken, a null token becoming "", giving a flow of
        // non-null strings.
        0 -> users.store.data.map { it.accessToken.orEmpty() } as Flow<String>
        else -> users.store.data.first()
    }

    /** Mode 2: the spaces switcher has been used, so its first-use hint is not shown again. */
    suspend fun clearModes() {
        users.store.updateData { it.copy(isFirstTimeUseAppSpaceApp = false) }
    }
}
