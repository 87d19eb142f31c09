/*
 * Renders SettingsScreen with three callbacks: bound navigateToPricing and navigateToLogin
 * references, and a remembered NavigationAction.
 */
package routes

import app.search.SettingsScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.navigateToLogin
import app.calratra.android.feature.navigation.graph.navigateToPricing
import navigation.NavigationManager

class SettingsDestination(
    val navigationManager: NavigationManager,
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        SettingsScreen(
            navigationManager::navigateToPricing,
            remember(navigationManager) { NavigationAction(navigationManager, 5) },
            navigationManager::navigateToLogin,
        )
    }
}
