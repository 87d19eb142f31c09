package user

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.profile.model.ProfileWithConfigModel
import events.EventRepository
import favorite.FavoriteSource

/**
 * Kind 5: the profile save use case. The name, age and gender are saved, then the profile is read
 * back so the screen shows what the server holds.
 */
class UserSource(val kind: Int, private val repository: EventRepository, private val reader: FavoriteSource) {
    /**
     * If the save fails, its message and code are passed on and the profile is not read. Any other
     * result triggers the read.
     */
    suspend fun save(fullName: String, age: Int, gender: String): ApiResponse<ProfileWithConfigModel> =
        when (val saved = repository.updateProfile(fullName, age, gender)) {
            is ApiResponse.Error -> ApiResponse.Error(message = saved.message, code = saved.code)
            else -> reader.profile()
        }
}
