/*
 * Shows the splash screen inside an animated navigation destination. It passes the exit, update
 * and main-navigation callbacks straight through, and sends hello navigation to the navigation
 * manager.
 */
package app.navigation.splash

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import navigation.NavigationManager
import app.splash.SplashScreen

@Composable
fun AnimatedContentScope.SplashScreenContent(
    splash: NavBackStackEntry,
    navigationManager: NavigationManager,
    onExitApp: () -> Unit,
    onUpdate: () -> Unit,
    onNavigateToMain: (TabDestination) -> Unit,
) {
    // Remembering this per manager keeps the bound reference identical across recompositions.
    val navigateToHelloLambda = remember(navigationManager) { navigationManager::navigateToHello }

    SplashScreen(
        onExitApp = onExitApp,
        onUpdate = onUpdate,
        onNavigateToHello = navigateToHelloLambda,
        onNavigateToHome = onNavigateToMain
    )
}
