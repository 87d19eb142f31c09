/*
 * Carries the remaining OTP time as an Int and whether the profile is completed.
 */
package app.calratra.android.domain.authentication.model

data class OTPInfo(
    val otpRemainingTime: Int,
    val isProfileCompleted: Boolean
)
