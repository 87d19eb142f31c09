/*
 * Exposes one untyped provider and two session repositories, kept apart by their type argument.
 */
package di

import app.calratra.android.data.config.local.model.LocalConfigDTO
import app.calratra.android.data.user.model.LocalUserDTO
import javax.inject.Provider
import session.UserSessionRepository

/** What [app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver] takes from the application component. */
interface AppComponent {
    /**
     * Star-projected, so callers must cast what get() returns.
     */
    val clientProvider: Provider<*>
    fun configSessionRepository(): UserSessionRepository<LocalConfigDTO>
    fun userSessionRepository(): UserSessionRepository<LocalUserDTO>
}
