/*
 * Declares the pricing screen as a serializable navigation destination with a fixed route name,
 * reachable from two external deep link URIs that both open this same screen.
 */
package app.calratra.android.feature.purchase.screen.pricing.route

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.calratra.android.feature.common.base.BaseRoute
import deeplink.DeepLinkType
import kotlinx.serialization.Serializable

@Keep
@Serializable
object Pricing : BaseRoute() {
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                val linkType = DeepLinkType.EXTERNAL_LINK
                uriPattern = "exampleapp://pricing"
            },
            navDeepLink {
                val linkType = DeepLinkType.EXTERNAL_LINK
                // The {id} placeholder matches any single path segment, so every such checkout URI
                // lands on the pricing screen.
                uriPattern = "exampleapp://payment/checkout/{id}"
            },
        )
    override val screenRoute: String
        get() = "Pricing"
}
