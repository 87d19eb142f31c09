/*
 * Composable content for the OTP screen, which wraps navigation into three callbacks passed to
 * OTPScreen. onSuccess navigates to whatever route the screen hands back. onBack and onDismiss
 * each run a NavigationAction with a different integer selector, and remember keeps each lambda
 * across recompositions while the navigator is unchanged.
 */
package app.calratra.android.feature.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import navigation.NavigationManager
import routes.NavigationAction
import app.auth.viewmodel.OTPScreen

class AuthOtpScreenContent(private val navigator: NavigationManager) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, st: NavBackStackEntry) {
        // The route is typed Any, so the screen picks the destination and it goes to navigate with
        // no options.
        val onSuccess: (Any) -> Unit = remember(navigator) {
            { route: Any -> NavigationManager.navigate(navigator.navController, route, null) }
        }
        // Signed in: settings, or the profile to complete, each in place of the auth graph.
        val onBack: () -> Unit = remember(navigator) { NavigationAction(navigator, 0) }
        val onDismiss: () -> Unit = remember(navigator) { NavigationAction(navigator, 1) }
        OTPScreen(
            onSuccess,
            onBack,
            onDismiss
        )

    }
}
