/*
 * Connects the authentication API to the stored user session. The anonymous-token and registration
 * calls return the API response unchanged. Only on Success do they write the returned access and
 * refresh tokens to storage: anonymous tokens mark the session signed out (state false), and
 * registration marks it signed in (state true). OTP and privacy policy requests go straight to the
 * API and leave storage untouched.
 */
package auth

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.common.network.ApiResponse.Success
import app.calratra.android.data.authentication.remote.model.RegisterDTO
import app.calratra.android.data.common.model.TokenDTO
import remote.AuthApi
import session.UserSessionRepository

class AuthSessionManager(
    private val api: AuthApi,
    private val tokenStorage: UserSessionRepository<*>
) {

    /** Whether a session (signed in or anonymous) is stored, which start-up keeps (StartupTokenFetcher's hasToken). */
    suspend fun hasToken(): Boolean =
        !(tokenStorage.getFirstSession() as? app.calratra.android.data.user.model.LocalUserDTO)?.accessToken.isNullOrEmpty()

    suspend fun fetchAnonymousToken(deviceId: Long): ApiResponse<*> {
        val response = api.anonymousToken(deviceId)
        if (response is Success<*>) {
            // A null payload still writes a session, with both tokens stored as empty strings;
            // non-Success responses write nothing.
            val data = response.data as TokenDTO?
            tokenStorage.updateUserSession(
                data?.accessToken.orEmpty(),
                data?.refreshToken.orEmpty(),
                state = false
            )

        }
        return response
    }

    suspend fun requestOtpCode(phoneNumber: String, hashString: String) = api.requestOtpCode(phoneNumber, hashString)

    suspend fun fetchPrivacyPolicy() = api.privacyPolicy()

    /** Signs out: tokens and user id are cleared and the user is marked signed out. */
    suspend fun logout() {
        // Assumes the store holds LocalUserDTO; copy leaves every other stored field as it was.
        @Suppress("UNCHECKED_CAST")
        (tokenStorage.store as androidx.datastore.core.DataStore<app.calratra.android.data.user.model.LocalUserDTO>).updateData {
            it.copy(accessToken = null, refreshToken = null, userId = null, isLogin = false)
        }
    }

    suspend fun registerUser(email: String, password: String): ApiResponse<*> {
        val response = api.register(email, password)
        if (response is Success<*>) {
            val data = response.data as RegisterDTO?
            tokenStorage.updateUserSession(
                data?.accessToken.orEmpty(),
                data?.refreshToken.orEmpty(),
                state = true
            )
        }
        return response
    }
}
