/*
 * Composes the content page destination. It builds a callback that opens another content's page
 * through the navigation manager, with the source page set to "PDP", and hands that callback to
 * PDPScreen together with a back action.
 */
package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.navigateToPdp
import app.pdp.PDPScreen
import callbacks.ItemCallback
import navigation.NavigationManager

/** The content page's destination: a related item opens its own page in place of this one, back leaves it. */
class PdpRoute(
    private val navigationManager: NavigationManager,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // remember keyed on navigationManager keeps the same lambda across recompositions, so
        // PDPScreen gets a new callback only when the manager changes.
        val onNavigateToPDP: ItemCallback = remember(navigationManager) {
            { id, parentId, title, streamLink, adsLink, pdpPoster, hierarchyType, contentType, sourceId, duration, endRollPercentage ->
                navigationManager.navigateToPdp(
                    id, parentId, title, streamLink, adsLink, pdpPoster, hierarchyType, contentType,
                    sourcePage = "PDP", sourceId = sourceId, duration = duration, endRollPercentage = endRollPercentage,
                )
            }
        }
        PDPScreen(
            onNavigateToPDP = onNavigateToPDP,
            onBack = navigationManager::navigateBack,
        )
    }
}
