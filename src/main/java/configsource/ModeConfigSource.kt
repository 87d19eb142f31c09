package configsource

import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.coroutine.state.LocalAssistanceRepository
import assistantflow.AssistantFlowSource
import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository

/**
 * Reads the local assistance store; [kind] picks what is read (1: the assistance config the main
 * screen builds its spaces and states from, over a LocalAssistanceRepository; over the user store, the
 * signed-in user).
 */
class ModeConfigSource(
    val repository: Any?,
    val kind: Int,
) : AssistantFlowSource {
    override suspend fun assistanceConfig(): LocalAssistanceConfigDTO = (repository as LocalAssistanceRepository).getAssistanceConfig()

    /** The stored user: tokens, user id and whether they are signed in. */
    suspend fun user(): LocalUserDTO = (repository as UserSessionRepository<*>).getFirstSession() as LocalUserDTO
}
