package profile

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.profile.model.ProfileWithConfigModel
import configsource.ModeConfigSource
import events.EventRepository

/**
 * Loads the signed-in user's profile with the configured age range; signed out, nothing is asked of
 * the server and the result is an error with code 401.
 */
class ProfileLoader(private val repository: EventRepository, private val userSource: ModeConfigSource) {
    /**
     * Sign-in is checked on every call before any request; the 401 is built locally, so no network
     * error path is involved.
     */
    suspend fun loadProfile(): ApiResponse<ProfileWithConfigModel> =
        if (!userSource.user().isLogin) ApiResponse.Error(message = "not signed in", code = 401)
        else repository.loadProfile()
}
