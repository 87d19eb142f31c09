package auth

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.common.network.ApiResponse.Success
import app.calratra.android.data.authentication.remote.model.RegisterDTO
import app.calratra.android.data.common.model.AnonymousTokenDTO
import remote.AuthApi
import session.UserSessionRepository

class AuthSessionManager(
    private val api: AuthApi,
    private val tokenStorage: UserSessionRepository
) {

    suspend fun fetchAnonymousToken(deviceId: Long): ApiResponse<*> {
        val response = api.anonymousToken(deviceId)
        if (response is Success<*>) {
            // A successful response with null data still overwrites the stored session, with empty
            // access and refresh tokens, marked unregistered.
            val data = response.data as AnonymousTokenDTO?
            tokenStorage.updateUserSession(
                data?.accessToken.orEmpty(),
                data?.refreshToken.orEmpty(),
                registered = false
            )

        }
        return response
    }

    suspend fun registerUser(email: String, password: String): ApiResponse<*> {
        val response = api.register(email, password)
        if (response is Success<*>) {
            // On success the session is replaced with the new tokens and marked registered; null
            // data stores empty tokens.
            val data = response.data as RegisterDTO?
            tokenStorage.updateUserSession(
                data?.accessToken.orEmpty(),
                data?.refreshToken.orEmpty(),
                registered = true
            )
        }
        return response
    }
}
