/*
 * Renders PricingScreen with two callbacks: a bound reference to navigateToLogin and a remembered
 * CheckoutFunctionReference, so checkout from pricing also passes the current route.
 */
package routes

import pricing.PricingScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.calratra.android.feature.navigation.graph.navigateToLogin
import navigation.NavigationManager

class PricingDestination(
    val navigationManager: NavigationManager,
    ) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {
        PricingScreen(
            navigationManager::navigateToLogin,
            remember(navigationManager) { CheckoutFunctionReference(navigationManager) },
        )
    }
}
