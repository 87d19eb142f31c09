/*
 * Argument-free singleton route for the character list, with a fixed route name and one external
 * deep link.
 */
package app.calratra.android.feature.character.list.route

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.calratra.android.feature.common.base.BaseRoute
import deeplink.DeepLinkType
import kotlinx.serialization.Serializable

@Serializable
@Keep
object Character : BaseRoute() {
    override val screenRoute: String
        get() = "Character"

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                val linkType = DeepLinkType.EXTERNAL_LINK
                // The pattern has no placeholders, which fits an object route that carries no
                // arguments.
                uriPattern = "jeekoapp://character"
            }
        )
}
