/*
 * Immutable snapshot of the phone and OTP screen: entered values, their validity flags, progress
 * flags and remaining-time fields.
 */
package app.otp.state

data class OtpViewState(
    val profileCompleted: Boolean,
    val planId: Int,
    val phoneNumber: String,
    val otpCode: String,
    val phoneNumberIsValid: Boolean,
    val otpIsValid: Boolean,
    val isReadingOtpSms: Boolean,
    val isRegistering: Boolean,
    val isWrongOtp: Boolean,
    val totalRemainingTime: Int,
    val remainingTimeText: String,
    val isRemainingTimeFinished: Boolean,
)
