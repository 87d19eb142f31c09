/*
 * Composable content for the greeting screen in the auth flow, which builds two callbacks and
 * passes them to GreetingScreen. The first runs a NavigationAction on the navigator. The second
 * navigates to the app space held by this class, with no nav options.
 */
package app.calratra.android.feature.navigation.graph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import app.calratra.android.domain.common.model.model.AppSpace
import app.profile.greeting.GreetingScreen
import navigation.NavigationManager
import routes.NavigationAction

class AuthGreetingScreenContent(private val space: AppSpace, private val navigator: NavigationManager) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Create account opens the plans in place of the auth graph.
        val onContinue: () -> Unit = remember(navigator) { NavigationAction(navigator, 2) }
        // Keyed on both space and navigator, so a new space gives a new callback that targets it
        // rather than a captured older one.
        val paymentResultLambda: () -> Unit = remember(space, navigator) {
            { NavigationManager.navigate(navigator.navController, space, null) }
        }
        GreetingScreen(
            onContinue,
            paymentResultLambda
        )
    }
}
