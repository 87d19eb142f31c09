/*
 * Composes the profile screen for its destination and maps its back and greeting actions straight
 * onto the shared NavigationManager.
 */
package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.navigateToGreeting
import navigation.NavigationManager
import profile2.ProfileScreen

class ProfileRoute(
    private val navigationManager: NavigationManager,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Method references bind to this navigationManager, so the screen calls it with no wrapper
        // object.
        ProfileScreen(
            onBack = navigationManager::navigateBack,
            onNavigateToGreeting = navigationManager::navigateToGreeting,
        )
    }
}
