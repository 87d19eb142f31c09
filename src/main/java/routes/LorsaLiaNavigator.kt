/*
 * Adapts an eleven-argument PDP navigation callback to a navigateToPdp call on the shared
 * NavigationManager. Because the class is itself a function type, a screen can take an instance
 * anywhere it expects that callback, and the caller never supplies the source page.
 */
package routes

import app.calratra.android.feature.character.content.route.LorsaLia
import app.calratra.android.feature.navigation.graph.navigateToPdp
import navigation.NavigationManager

class LorsaLiaNavigator(
    private val navigationManager: NavigationManager,
) : (String, String, String, String, String, String, String, String, String, Long, String) -> Unit {
    override operator fun invoke(
        id: String,
        parentId: String,
        title: String,
        streamLink: String,
        adsLink: String,
        pdpPoster: String,
        hierarchyType: String,
        contentType: String,
        sourceId: String,
        contentDurationTime: Long,
        endRollPercentage: String,
    ) {
        // A new LorsaLia object is built on each call only to read its screenRoute, which fixes
        // the source page to this screen.
        val screenRoute = LorsaLia().screenRoute
        // The content duration is sent as the PDP's duration, the screen route as its source page.
        navigationManager.navigateToPdp(
            id = id,
            parentId = parentId,
            title = title,
            streamLink = streamLink,
            adsLink = adsLink,
            pdpPoster = pdpPoster,
            hierarchyType = hierarchyType,
            contentType = contentType,
            sourcePage = screenRoute,
            sourceId = sourceId,
            duration = contentDurationTime,
            endRollPercentage = endRollPercentage,
        )
    }
}
