package configsource

import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.coroutine.state.LocalAssistanceRepository
import assistantflow.AssistantFlowSource
import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository
import usecase.IsFirstTimeUseCase

/**
 * Reads a local store; [kind] picks what is read (0: whether this is the app's first run, from the
 * user store; 1: the assistance config the main screen builds its spaces and states from, over a
 * LocalAssistanceRepository; over the user store, the signed-in user).
 */
class ModeConfigSource(
    val repository: Any?,
    val kind: Int,
) : AssistantFlowSource, IsFirstTimeUseCase {
    /**
     * Only valid when the repository is a LocalAssistanceRepository (kind 1). user() and invoke()
     * need the user store, and each throws a ClassCastException on the other store.
     */
    override suspend fun assistanceConfig(): LocalAssistanceConfigDTO = (repository as LocalAssistanceRepository).getAssistanceConfig()

    /** The stored user: tokens, user id and whether they are signed in. */
    suspend fun user(): LocalUserDTO = (repository as UserSessionRepository<*>).getFirstSession() as LocalUserDTO

    /** Kind 0: true until the app has been opened once. */
    override suspend fun invoke(): Boolean = user().isFirstTimeOpenApp

    /** Kind 0 as the floating button reads it. */
    suspend fun load(): Boolean = invoke()
}
