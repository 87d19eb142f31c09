package tracker

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.authentication.remote.model.RegisterDTO
import app.calratra.android.domain.authentication.model.Register
import app.subscription.plan.ApiResponseMapperKt
import auth.AuthSessionManager

/**
 * The OTP screen's submit: registers the number with the typed code; on success the manager has
 * stored the tokens and user id, and the result says whether the user was registered before.
 */
class AnalyticsTracker(private val authSessionManager: AuthSessionManager) {
    /**
     * The manager's result is cast without a check, so its body must be a RegisterDTO or the
     * mapping fails.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun trackSubmit(phoneNumber: String, otpCode: String): ApiResponse<Register> =
        ApiResponseMapperKt.transform(authSessionManager.registerUser(phoneNumber, otpCode) as ApiResponse<RegisterDTO>, null) {
            // A missing flag counts as not registered before.
            Register(it.userRegisteredBefore ?: false)
        }
}
