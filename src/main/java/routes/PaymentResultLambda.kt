package routes

import app.calratra.android.domain.common.model.model.AppSpace
import navigation.NavigationManager

/**
 * "Home" from the payment result: opens the space the graph was built with, as the greeting's
 * continue does (AuthGreetingScreenContent).
 */
class PaymentResultLambda(
    val kind: Int,
    val space: AppSpace,
    val navigationManager: NavigationManager,
) : () -> Unit {
    override fun invoke() {
        // Always opens the space given at construction, whichever screen is showing.
        NavigationManager.navigate(navigationManager.navController, space, null)
    }
}
