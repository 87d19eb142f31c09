/*
 * Immutable login screen state: phone and OTP inputs with their validity flags, privacy-policy
 * text and dialog flag, progress flags and remaining-time fields, changed with copy().
 */
package login.state

data class LoginViewState(
    val planId : Int,
    val phoneNumber: String,
    val otpCode: String,
    val privacyPolicy: String,
    val phoneNumberIsValid: Boolean,
    val otpIsValid: Boolean,
    val isReadingOtpSms: Boolean,
    val isRegistering: Boolean,
    val isFirstTimeView : Boolean,
    val isWrongOtp : Boolean,
    val isShowingPrivacyPolicyDialog : Boolean,
    val totalRemainingTime : Int,
    val remainingTimeText : String,
    val isRemainingTimeFinished : Boolean,
)
