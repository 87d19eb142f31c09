/*
 * Turns a fixed index into one navigateAndPopUp call, giving screens a no-argument callback whose
 * target and pop-up route were chosen when the action was built.
 */
package routes

import app.calratra.android.feature.navigation.graph.Graph
import app.calratra.android.feature.profile.screens.profile.route.Profile
import app.calratra.android.feature.profile.screens.settings.route.Settings
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
import navigation.NavigationManager

class NavigationAction(
    val navigationManager: NavigationManager,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        // Cases 0 and 3 issue identical calls. Cases 1 and 2 pop up to Graph.Auth, and case 4 pops
        // up to Graph.Payment. Any other index, such as the 5 from SettingsDestination, goes to
        // Profile(true) with the second argument false. It pops up to the current route string, or
        // "" when there is none, and sets the last flag to true.
        when (index) {
            0 -> navigationManager.navigateAndPopUp(
                Settings,
                true,
                Graph.Settings,
                false,
                false
            )

            1 -> navigationManager.navigateAndPopUp(
                Profile(false),
                true,
                Graph.Auth,
                false,
                false
            )

            2 -> navigationManager.navigateAndPopUp(
                Pricing,
                true,
                Graph.Auth,
                false,
                false
            )

            3 -> navigationManager.navigateAndPopUp(
                Settings,
                true,
                Graph.Settings,
                false,
                false
            )

            4 -> navigationManager.navigateAndPopUp(
                Pricing,
                true,
                Graph.Payment,
                false,
                false
            )

            else -> navigationManager.navigateAndPopUp(
                Profile(true),
                false,
                navigationManager.navController.currentDestination?.route ?: "",
                false,
                true
            )
        }
    }
}
