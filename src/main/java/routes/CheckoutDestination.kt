/*
 * Renders the checkout screen for a back-stack entry and gives it a callback that builds a
 * PaymentResult route from four loosely typed values.
 */
package routes

import app.ui.provider.CheckoutScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import navigation.NavigationManager

class CheckoutDestination(
    val navigationManager: NavigationManager,
) {

    @Composable
    operator fun invoke(composable: AnimatedContentScope, it: NavBackStackEntry) {

        // Because remember is keyed on navigationManager, recompositions reuse one
        // PaymentFlowReference. Variant 0 is the only variant that does not throw.
        CheckoutScreen(
            remember(navigationManager) {
                PaymentFlowReference(
                    receiver = navigationManager,
                    variant = 0
                )
            },
        )
    }
}
