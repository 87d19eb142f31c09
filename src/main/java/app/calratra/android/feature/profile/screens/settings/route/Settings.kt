/*
 * Declares the settings screen as a serializable navigation destination with a fixed route name,
 * which can also be opened from one external deep link URI.
 */
package app.calratra.android.feature.profile.screens.settings.route

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.calratra.android.feature.common.base.BaseRoute
import deeplink.DeepLinkType
import kotlinx.serialization.Serializable

@Serializable
@Keep
object Settings : BaseRoute() {
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                val linkType = DeepLinkType.EXTERNAL_LINK
                // The pattern has no placeholders, so only this exact URI matches and the link
                // passes no arguments.
                uriPattern = "exampleapp://settings"
            },
        )
    override val screenRoute: String
        get() = "Settings"
}
