/*
 * Defines the login navigation destination, which carries a plan id that defaults to 0 and can be
 * opened from outside the app through a deep link.
 */
package app.calratra.android.feature.profile.screens.login.route

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.calratra.android.feature.common.base.BaseRoute
import deeplink.DeepLinkType
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Login(
    val planId :Int = 0,
) : BaseRoute() {

    override val screenRoute: String
        get() = "Login"

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                val linkType = DeepLinkType.EXTERNAL_LINK
                // The pattern has no placeholders, so no route argument is read from the link.
                uriPattern = "jeekoapp://login"
            },
        )
}
