package app.calratra.android.feature.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import navigation.NavigationManager
import app.auth.viewmodel.OTPScreen

class AuthOtpScreenContent(private val navigator: NavigationManager) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, st: NavBackStackEntry) {
        // Remembered per navigator so the lambdas keep their identity across recompositions and
        // OTPScreen is not recomposed for a new instance.
        val onSuccess: (Any) -> Unit = remember(navigator) {
            { route: Any -> NavigationManager.navigate(navigator.navController, route, null) }
        }
        val onBack: () -> Unit = remember(navigator) { { navigator.navigateBack() } }
        val onDismiss: () -> Unit = remember(navigator) {
            {
                navigator.navController.popBackStack()
                // Explicit Unit discards the Boolean from popBackStack to fit the () -> Unit type.
                Unit
            }
        }
        OTPScreen(
            onSuccess,
            onBack,
            onDismiss
        )

    }
}
