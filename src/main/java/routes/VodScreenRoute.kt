/*
 * Composes the VOD screen, handing it the ContentRouteObject back-stack entry and navigation
 * callbacks for character, LorsaLia and PDP. The screen receives the parent entry itself rather
 * than a view model, and can scope its own view models to it.
 */
package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.navigateToCharacter
import app.calratra.android.feature.navigation.graph.navigateToLorsaLia
import navigation.NavigationManager
import vod.screens.VODScreen
import route.vod.ContentRouteObject

class VodScreenRoute(
    private val navigationManager: NavigationManager,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The lookup is remembered per backStackEntry. If the content route is not on the back
        // stack, getBackStackEntry throws IllegalArgumentException and this destination's entry is
        // used instead.
        val parentEntry =
            remember(backStackEntry) {
                try {
                    navigationManager.navController.getBackStackEntry(ContentRouteObject.INSTANCE)
                } catch (e: IllegalArgumentException) {
                    backStackEntry
                }
            }

        // The PDP callback is remembered per NavigationManager, so VODScreen gets the same object
        // across recompositions, while the other two callbacks are plain method references.
        VODScreen(
            parentEntry = parentEntry,
            onNavigateToCharacter = navigationManager::navigateToCharacter,
            onNavigateToLorsaLia = navigationManager::navigateToLorsaLia,
            onNavigateToPDP = remember(navigationManager) { ContentDetailNavigation(navigationManager, 1) },
        )
    }
}
