/*
 * Acts as a ten-argument callback that opens a content details page. Every argument is passed
 * unchanged to NavigationManager.navigateToPdp, with emissionTime sent as duration, and kind only
 * picks the sourcePage value. Screens receive instances as plain function values, so callers see
 * just the function type.
 */
package routes

import app.calratra.android.feature.ai.screens.ai.route.Ai
import app.calratra.android.feature.navigation.graph.navigateToPdp
import navigation.NavigationManager

class ContentDetailNavigation(
    val navigationManager: NavigationManager,
    val kind: Int
) : (String, String, String, String, String, String, String, String, Long, String) -> Unit {

    override fun invoke(
        id: String,
        parentId: String,
        title: String,
        streamLink: String,
        adsLink: String,
        pdpPoster: String,
        hierarchyType: String,
        contentType: String,
        emissionTime: Long,
        endRollPercentage: String
    ) {
        // kind 0 opens the details from the AI tab, any other value from the VOD tab
        when (kind) {
            // The source page is the screenRoute of a newly built Ai destination, so it follows
            // whatever route that class defines rather than a fixed string.
            0 -> {
                navigationManager.navigateToPdp(
                    id = id,
                    parentId = parentId,
                    title = title,
                    streamLink = streamLink,
                    adsLink = adsLink,
                    pdpPoster = pdpPoster,
                    hierarchyType = hierarchyType,
                    contentType = contentType,
                    sourcePage = Ai("", false, "").screenRoute,
                    duration = emissionTime,
                    endRollPercentage = endRollPercentage,
                )
            }

            else -> {
                // This is the same call as the branch above, and only sourcePage differs, here the
                // literal "VOD".
                navigationManager.navigateToPdp(
                    id = id,
                    parentId = parentId,
                    title = title,
                    streamLink = streamLink,
                    adsLink = adsLink,
                    pdpPoster = pdpPoster,
                    hierarchyType = hierarchyType,
                    contentType = contentType,
                    sourcePage = "VOD",
                    duration = emissionTime,
                    endRollPercentage = endRollPercentage,
                )
            }
        }
    }
}
