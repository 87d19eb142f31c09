/*
 * Opens the product detail screen by copying the caller's fields into a PDP route and navigating
 * to it with pop-up options built by navOptions.
 */
package app.calratra.android.feature.navigation.graph

import androidx.navigation.navOptions
import app.calratra.android.feature.pdp.route.PDP
import navigation.NavigationManager

fun NavigationManager.navigateToPdp(
    id: String,
    parentId: String,
    title: String,
    streamLink: String,
    adsLink: String,
    pdpPoster: String,
    hierarchyType: String,
    contentType: String,
    sourcePage: String,
    sourceId: String = "",
    playerAction: String = "",
    duration: Long,
    endRollPercentage: String,
    isLive: Boolean = false
) {
    // duration is passed on as endRollTime, and omitted sourceId or playerAction become empty
    // strings. The pop-up target uses PDP's no-argument constructor, so every PDP field needs a
    // default.
    navigate(
        PDP(
            id = id,
            parentId = parentId,
            title = title,
            streamLink = streamLink,
            adsLink = adsLink,
            pdpPoster = pdpPoster,
            hierarchyType = hierarchyType,
            contentType = contentType,
            sourcePage = sourcePage,
            sourceId = sourceId,
            playerAction = playerAction,
            endRollPercentage = endRollPercentage,
            endRollTime = duration
        ),
        // NavOptionsAction kind 9: pop any PDP already open, itself included.
        navOptions { popUpTo(PDP()) { inclusive = true } }
    )
}
