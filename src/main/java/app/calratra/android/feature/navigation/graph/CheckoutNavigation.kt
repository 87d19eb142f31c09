package app.calratra.android.feature.navigation.graph

import app.calratra.android.feature.purchase.screen.checkout.route.Checkout
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
import gateways.ItemList
import navigation.NavigationManager

fun NavigationManager.navigateToCheckout(
    planId: Int,
    planType: Int,
    planPrice: String,
    duration: String,
    totalRequest: String,
    originalPrice: String,
    finalPrice: String,
    availableGateways: ItemList,
    popUp: Any,
    inclusive: Boolean,
    saveState: Boolean,
    restoreState: Boolean,
) {
    // Argument order here is inclusive, popUp, saveState, restoreState; swapping the two booleans
    // would silently change back stack behaviour.
    navigateAndPopUp(
        Checkout(
            planId = planId,
            planType = planType,
            planPrice = planPrice,
            duration = duration,
            totalRequest = totalRequest,
            originalPrice = originalPrice,
            finalPrice = finalPrice,
            availableGateways = availableGateways
        ),
        inclusive,
        popUp,
        saveState,
        restoreState
    )
}

fun NavigationManager.navigateToPricing() {
    // With no current destination the empty string is passed as the pop-up target.
    val currentRoute = navController.currentDestination?.route ?: ""
    // Pops up to the current route without removing it and restores any saved state of Pricing.
    navigateAndPopUp(
        Pricing,
        false,
        currentRoute,
        false,
        true
    )
}
