/*
 * Implements the composable (AnimatedContentScope, NavBackStackEntry) -> Unit function type, so an
 * instance can serve as a destination's content. It shows the payment result screen and wires its
 * three navigation callbacks to action objects built from the shared NavigationManager.
 */
package app.calratra.android.feature.navigation.graph

import routes.NavigationAction
import routes.PaymentResultLambda
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.calratra.android.domain.common.model.model.AppSpace
import navigation.NavigationManager
import payment.result.ui.PaymentResultScreen

class PaymentResultComposable(
    private val appSpace: AppSpace,
    private val navController: NavigationManager,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // remember keeps each callback object across recompositions and rebuilds it only when one
        // of its keys changes.
        PaymentResultScreen(
            onNavigateToHome = remember(appSpace, navController) { PaymentResultLambda(1, appSpace, navController) },
            onNavigateToSettings = remember(navController) { NavigationAction(navController, 3) },
            onNavigateToPricing = remember(navController) { NavigationAction(navController, 4) }
        )
    }
}
