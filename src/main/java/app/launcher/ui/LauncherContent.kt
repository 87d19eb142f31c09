/*
 * Launcher body: draws splash navigation, wired to this activity's callbacks and navigation
 * manager, and then the toast host for the shared toaster.
 */
package app.launcher.ui

import androidx.compose.runtime.Composable
import app.calratra.android.activities.launcher.LauncherActivity
import app.navigation.splash.SplashNavigation
import toast.CalratraToast
import toast.ToastState

internal class LauncherContent(
    private val activity: LauncherActivity,
    private val fromDeepLink: Boolean,
    private val toaster: ToastState,
) {
    @Composable
    operator fun invoke() {
        // The bound method references call back into this specific activity instance.
        SplashNavigation(
            activity::navigateToMain, activity::finishAffinity, activity::inject,
            fromDeepLink, activity.navigationManager
        )
        CalratraToast(toaster)
    }
}
