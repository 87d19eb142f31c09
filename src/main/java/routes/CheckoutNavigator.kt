/*
 * Has the same eight-argument checkout callback shape as CheckoutFunctionReference. The argument
 * after the gateway list is the Pricing route object instead of the current route string, and the
 * trailing flags are true, true, false.
 */
package routes

import app.calratra.android.feature.navigation.graph.navigateToCheckout
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
import navigation.NavigationManager
import kotlinx.collections.immutable.ImmutableList

class CheckoutNavigator(
    val navigationManager: NavigationManager
) : Function8<Int, Int, String, String, String, String, String, ImmutableList<*>, Unit> {
    /**
     * The parameter names only label positions. All eight values reach navigateToCheckout
     * unchanged and in the same order.
     */
    override fun invoke(
        p0: Int,
        p1: Int,
        planPrice: String,
        duration: String,
        totalRequest: String,
        originalPrice: String,
        finalPrice: String,
        availableGateways: ImmutableList<*>
    ) {
        navigationManager.navigateToCheckout(
            p0,
            p1,
            planPrice,
            duration,
            totalRequest,
            originalPrice,
            finalPrice,
            availableGateways,
            Pricing,
            true,
            true,
            false
        )
    }
}
