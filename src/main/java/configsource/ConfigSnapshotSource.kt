package configsource

import app.calratra.android.data.user.model.LocalUserDTO
import session.UserSessionRepository

/** A snapshot of the user store's first-use flags. */
class ConfigSnapshotSource(val source: UserSessionRepository<*>) {
    /** True until the spaces switcher has been used once. */
    suspend fun isFirstSpaceUse(): Boolean = (source.getFirstSession() as LocalUserDTO).isFirstTimeUseAppSpaceApp
}
