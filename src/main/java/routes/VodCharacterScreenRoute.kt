/*
 * Composes the character list screen, giving it navigation to LorsaLia and a CharacterViewModel.
 * The view model is scoped to the ContentRouteObject back-stack entry when present, which lets the
 * LorsaLia route resolve the same instance; otherwise this destination's entry owns it.
 */
package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.navigateToLorsaLia
import character.list.CharacterScreen
import character.list.CharacterViewModel
import navigation.NavigationManager
import route.vod.ContentRouteObject

class VodCharacterScreenRoute(
    private val navigationManager: NavigationManager,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The lookup is remembered per backStackEntry. When the content route is absent,
        // IllegalArgumentException from getBackStackEntry selects this destination's entry.
        val parentEntry =
            remember(backStackEntry) {
                try {
                    navigationManager.navController.getBackStackEntry(ContentRouteObject.INSTANCE)
                } catch (e: IllegalArgumentException) {
                    backStackEntry
                }
            }
        // hiltViewModel returns the instance stored in the chosen entry, creating it on first use.
        val characterViewModel: CharacterViewModel = hiltViewModel(parentEntry)

        CharacterScreen(
            onNavigateToLorsaLia = navigationManager::navigateToLorsaLia,
            viewModel = characterViewModel,
        )
    }
}
