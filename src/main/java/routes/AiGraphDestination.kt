/*
 * Shows the AI screen as a navigation destination. When invoked inside a composable route, it gets
 * an AiViewModel through Hilt. It then hands AiScreen navigation callbacks from the
 * NavigationManager, the supplied onBack, and a content-detail navigator.
 */
package routes

import ai.screen.content.AiScreen
import ai.AiViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.navigateToPricing
import app.calratra.android.feature.navigation.graph.navigateToSettings
import app.calratra.android.feature.navigation.graph.navigateToVOD
import navigation.NavigationManager

class AiGraphDestination(
    val navigationManager: NavigationManager,
    val onBack: () -> Unit
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel: AiViewModel = hiltViewModel()
        // The first four callbacks are method references passed by position. Kind 0 makes details
        // opened here report the AI route as their source page.
        AiScreen(
            navigationManager::navigateToVOD,
            navigationManager::navigateToSettings,
            navigationManager::navigateToPricing,
            navigationManager::navigateBack,
            onBack,
            ContentDetailNavigation(navigationManager, 0),
            aiViewModel = viewModel
        )
    }
}
