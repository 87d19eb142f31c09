/*
 * Extension functions on NavigationManager that build the checkout and pricing routes and pass
 * them to navigateAndPopUp. The caller or the current destination supplies the pop-up target, and
 * the caller or fixed values supply the back-stack flags.
 */
package app.calratra.android.feature.navigation.graph

import app.calratra.android.feature.purchase.screen.checkout.route.Checkout
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
import kotlinx.collections.immutable.ImmutableList
import navigation.NavigationManager

fun NavigationManager.navigateToCheckout(
    orderId: Int,
    planId: Int,
    planPrice: String,
    duration: String,
    totalRequest: String,
    originalPrice: String,
    finalPrice: String,
    availableGateways: ImmutableList<*>,
    popUp: Any,
    inclusive: Boolean,
    saveState: Boolean,
    restoreState: Boolean,
) {
    // Each element of availableGateways is cast to String, so a list holding any other type throws
    // ClassCastException here.
    navigateAndPopUp(
        Checkout(
            orderId = orderId,
            planId = planId,
            planPrice = planPrice,
            duration = duration,
            totalRequest = totalRequest,
            originalPrice = originalPrice,
            finalPrice = finalPrice,
            availableGateways = availableGateways.map { it as String }
        ),
        inclusive,
        popUp,
        saveState,
        restoreState
    )
}

fun NavigationManager.navigateToPricing() {
    // With no current destination the pop-up target is an empty string; inclusive and saveState
    // are false, and restoreState is true.
    val currentRoute = navController.currentDestination?.route ?: ""
    navigateAndPopUp(
        Pricing,
        false,
        currentRoute,
        false,
        true
    )
}
