/*
 * Navigates to the OTP screen with an Otp route built by position: the first argument becomes
 * isProfileCompleted, the second planId, the third phoneNumber and the fourth remainingTime.
 */
package routes

import app.calratra.android.feature.profile.screens.otp.route.Otp
import navigation.NavigationManager

class OtpNavigation(
    val navigationManager: NavigationManager
) : (Boolean, Int, String, Int) -> Unit {
    override fun invoke(entryPointId: Boolean, jobId: Int, phoneNumber: String, flowType: Int) {
        navigationManager.navigate(
            Otp(
                planId = jobId,
                isProfileCompleted = entryPointId,
                phoneNumber = phoneNumber,
                remainingTime = flowType
            ),
            null
        )
    }
}
