package events

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.profile.remote.model.ProfileDTO
import app.calratra.android.data.user.model.LocalUserDTO
import app.calratra.android.domain.profile.model.ProfileModel
import app.calratra.android.domain.profile.model.ProfileWithConfigModel
import app.subscription.plan.ApiResponseMapperKt
import dispatch.EventDispatcher
import flow.ProfileConfigSource
import profile.ProfileMapper
import session.UserSessionRepository

/**
 * The profile repository: the profile with the configured age range, and its update. A saved
 * profile's gender and avatar are kept in the local user store.
 */
class EventRepository(private val remote: EventDispatcher, private val userStore: UserSessionRepository<*>) : ProfileConfigSource {

    /** The profile rules: age range, genders, avatars and the pricing page's questions. */
    override suspend fun profileConfig() = remote.getProfileConfig()

    /** The profile, with the age range from the profile rules (1 to 99 when the rules give none). */
    suspend fun loadProfile(): ApiResponse<ProfileWithConfigModel> {
        // Mapped with ProfileMapper kind 2, as in the update, so both give the same model.
        val profile = ApiResponseMapperKt.transform<ProfileDTO, ProfileModel>(remote.getProfile(), null, ProfileMapper(2, null))
        // A failed profile fetch returns its error at once, without fetching the config.
        if (profile !is ApiResponse.Success) return ApiResponse.Error(message = (profile as ApiResponse.Error).message, code = profile.code)
        // A failed config call does not fail the result; only the age range falls back.
        val age = (remote.getProfileConfig() as? ApiResponse.Success)?.data?.age
        // The model takes max before min, e.g. with no config it gets 99 then 1.
        return ApiResponse.Success(ProfileWithConfigModel(profile.data, age?.max ?: 99, age?.min ?: 1))
    }

    suspend fun updateProfile(fullName: String, age: Int, gender: String): ApiResponse<ProfileModel> {
        val saved = ApiResponseMapperKt.transform<ProfileDTO, ProfileModel>(remote.updateProfile(fullName, age, gender), null, ProfileMapper(2, null))
        // Only a saved profile reaches the local store; on error the store is left untouched.
        if (saved is ApiResponse.Success) {
            @Suppress("UNCHECKED_CAST")
            (userStore.store as androidx.datastore.core.DataStore<LocalUserDTO>).updateData {
                // Only the gender's key and the avatar change; other local fields keep their
                // values.
                it.copy(gender = saved.data.gender.key, avatar = saved.data.avatar)
            }
        }
        return saved
    }
}
