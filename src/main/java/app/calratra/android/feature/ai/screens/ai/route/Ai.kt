package app.calratra.android.feature.ai.screens.ai.route

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.calratra.android.feature.common.base.BaseRoute
import deeplink.DeepLinkType
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Ai(
    val spaceKey: String = "",
    val spaceIsFirstOpen: Boolean = false,
    val defaultSpaceKey: String = ""
) : BaseRoute() {

    /**
     * The route name stays "Ai" whatever the space arguments are.
     */
    override val screenRoute: String get() = "Ai"

    override val deepLinks: List<NavDeepLink> get() {
        return listOf(navDeepLink {
            val linkType = DeepLinkType.EXTERNAL_LINK
            // The placeholder names the route property spaceKey, so navigation fills it; a new-chat
            // link ends in its source (DEEP_LINK or NOTIFICATION), which the route does not keep.
            uriPattern = "exampleapp://spaces/{spaceKey}/{source}"
        })
    }
}
