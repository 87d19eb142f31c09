/*
 * Composes the LorsaLia screen for its destination, passing it PDP and character navigation
 * callbacks and a CharacterViewModel. The view model is scoped to the ContentRouteObject
 * back-stack entry when that entry exists, so screens under that route share one instance;
 * otherwise it falls back to this destination's own entry.
 */
package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.navigateToCharacter
import character.list.CharacterViewModel
import lorsalia.LorsaLiaScreen
import navigation.NavigationManager
import route.vod.ContentRouteObject

class LorsaLiaRoute(
    private val navigationManager: NavigationManager,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Keyed on backStackEntry, so the back-stack lookup runs again only when the destination
        // entry changes, not on every recomposition.
        val hostEntry =
            remember(backStackEntry) {
                try {
                    navigationManager.navController.getBackStackEntry(ContentRouteObject.INSTANCE)
                } catch (e: IllegalArgumentException) {
                    // getBackStackEntry throws IllegalArgumentException when the route is not on
                    // the back stack; this entry is then the fallback owner.
                    backStackEntry
                }
            }
        val characterViewModel: CharacterViewModel = hiltViewModel(hostEntry)

        // The navigator is remembered per NavigationManager so the callback keeps its identity
        // across recompositions.
        LorsaLiaScreen(
            onNavigateToPDP = remember(navigationManager) { LorsaLiaNavigator(navigationManager) },
            onNavigateToCharacter = navigationManager::navigateToCharacter,
            characterViewModel = characterViewModel,
        )
    }
}
