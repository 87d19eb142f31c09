package remote

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.authentication.remote.model.RegisterDTO
import app.calratra.android.data.authentication.remote.model.RequestOtpCodeDTO
import app.calratra.android.data.common.model.TokenDTO

/** The sign-in endpoints: anonymous token, one-time code request, register with the code, privacy policy. */
interface AuthApi {
    /**
     * CompositeSource sends deviceId as the device_id query parameter.
     */
    suspend fun anonymousToken(deviceId: Long): ApiResponse<TokenDTO>

    suspend fun requestOtpCode(phoneNumber: String, hashString: String): ApiResponse<RequestOtpCodeDTO>

    /**
     * Takes the same phone number the one-time code was requested for.
     */
    suspend fun register(phoneNumber: String, otpCode: String): ApiResponse<RegisterDTO>

    /**
     * The policy comes back as a plain string.
     */
    suspend fun privacyPolicy(): ApiResponse<String>
}
