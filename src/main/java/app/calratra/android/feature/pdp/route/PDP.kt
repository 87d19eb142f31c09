/*
 * Describes a serializable navigation destination whose optional properties carry playback and
 * source details, with a fixed route name and one deep link pattern.
 */
package app.calratra.android.feature.pdp.route

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.calratra.android.feature.common.base.BaseRoute
import deeplink.DeepLinkType
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a caller can build the route with only the values it has.
 */
@Serializable
@Keep
data class PDP(
    val id: String? = null,
    val title: String? = null,
    val navigationType: String? = null,
    val parentId: String? = null,
    val streamLink: String? = null,
    val adsLink: String? = null,
    val pdpPoster: String? = null,
    val hierarchyType: String? = null,
    val contentType: String? = null,
    val sourcePage: String? = null,
    val searchId: String? = null,
    val searchQuery: String? = null,
    val sourceId: String? = null,
    val playerAction: String? = null,
    val endRollTime: Long? = null,
    val endRollPercentage: String? = null,
    val isPlayerMute: Boolean? = null
) : BaseRoute() {
    /**
     * Always returns the same constant string, whatever the property values are.
     */
    override val screenRoute: String
        get() = "PDP"

    /**
     * Each read builds a new list holding one deep link.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                // The link type is read here but not used further.
                val linkType = DeepLinkType.EXTERNAL_LINK
                uriPattern = "exampleapp://play/{id}/{navigationType}"
            },
        )
}
