/*
 * Renders LoginScreen for a back-stack entry and passes it an OtpNavigation built from the
 * navigation manager, remembered until the manager changes.
 */
package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import navigation.NavigationManager
import login.LoginScreen

class LoginDestination(
    val navigationManager: NavigationManager,
) {
    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        LoginScreen(
            remember(navigationManager) { OtpNavigation(navigationManager) },
        )
    }
}
