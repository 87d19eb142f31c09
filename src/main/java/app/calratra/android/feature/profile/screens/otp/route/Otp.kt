/*
 * Describes the OTP screen route, whose serializable fields carry the plan, profile state, phone
 * number and remaining time into that screen.
 */
package app.calratra.android.feature.profile.screens.otp.route

import androidx.annotation.Keep
import app.calratra.android.feature.common.base.BaseRoute
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Otp(
    val planId: Int = 0,
    val isProfileCompleted: Boolean = false,
    val phoneNumber: String = "",
    val remainingTime: Int = 0,
) : BaseRoute() {
    override val screenRoute: String
        get() = "OTP"
}
