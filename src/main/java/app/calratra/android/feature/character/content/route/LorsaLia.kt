/*
 * Route for a screen that takes an optional id and a selected index, with a fixed route name and
 * one external deep link that fills the id from the URI path.
 */
package app.calratra.android.feature.character.content.route

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.calratra.android.feature.common.base.BaseRoute
import deeplink.DeepLinkType
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LorsaLia(
    val id: String? = null,
    val selectedIndex: Int = 0,
) : BaseRoute() {
    override val screenRoute: String
        get() =
            "LorsaLia"

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                val linkType = DeepLinkType.EXTERNAL_LINK
                // The {id} placeholder binds to the id argument, but selectedIndex has none, so
                // opening this link leaves it at 0.
                uriPattern = "jeekoapp://character/{id}"
            }
        )
}
