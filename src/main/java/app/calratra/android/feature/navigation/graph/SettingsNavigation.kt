/*
 * Opens Settings the same way navigateToPricing opens Pricing, with the current route as the
 * pop-up target.
 */
package app.calratra.android.feature.navigation.graph

import app.calratra.android.feature.profile.screens.settings.route.Settings
import navigation.NavigationManager

fun NavigationManager.navigateToSettings() {
    val currentRoute = navController.currentDestination?.route ?: ""
    navigateAndPopUp(
        Settings,
        false,
        currentRoute,
        false,
        true
    )
}
