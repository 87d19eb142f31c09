package loginevent

import app.coroutines.resume.UiEvent

/** A code was sent: open the OTP screen for this number, plan and resend countdown. */
class OtpUiEvent(
    @JvmField val planId: Int,
    @JvmField val profileCompleted: Boolean,
    @JvmField val phoneNumber: String,
    @JvmField val otpRemainingTime: Int,
) : UiEvent()
