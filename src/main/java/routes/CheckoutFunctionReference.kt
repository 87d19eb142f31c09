/*
 * Adapts navigateToCheckout to an eight-argument function type. It forwards all eight arguments in
 * order, then appends the current route and three fixed flags, so a screen can start checkout
 * without holding NavigationManager.
 */
package routes

import app.calratra.android.feature.navigation.graph.navigateToCheckout
import navigation.NavigationManager
import kotlinx.collections.immutable.ImmutableList

class CheckoutFunctionReference(
    private val receiver: NavigationManager,
) : Function8<Int, Int, String, String, String, String, String, ImmutableList<*>, Unit> {
    override fun invoke(
        p0: Int,
        p1: Int,
        p2: String,
        p3: String,
        p4: String,
        p5: String,
        p6: String,
        p7: ImmutableList<*>
    ) {
        receiver.navigateToCheckout(
            p0,
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            receiver.navController.currentDestination?.route ?: "",
            false,
            false,
            true
        )
    }
}
