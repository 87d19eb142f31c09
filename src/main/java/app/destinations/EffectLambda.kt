/*
 * Adds two destinations to a navigation graph builder when invoked: the Splash route shows the
 * splash content and the Hello route shows the hello content, both given the constructor's
 * callbacks so either screen can move on to a main tab.
 */
package app.destinations

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.calratra.android.feature.splash.hello.route.Hello
import app.calratra.android.feature.splash.splash.route.Splash
import app.navigation.splash.SplashHelloContent
import app.navigation.splash.SplashScreenContent
import app.navigation.splash.TabDestination
import navigation.NavigationManager

/** Destination-registering lambdas, chosen by kind; kind 3 fills the splash graph (splash, hello). */
class EffectLambda(
    private val navigationManager: NavigationManager,
    private val onExitApp: () -> Unit,
    private val onUpdate: () -> Unit,
    private val onNavigateToMain: (TabDestination) -> Unit,
    private val kind: Int
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable<Splash> {
            // The back stack entry comes first, then the navigation manager and the three
            // callbacks.
            SplashScreenContent(it, navigationManager, onExitApp, onUpdate, onNavigateToMain)
        }
        graph.composable<Hello> { SplashHelloContent(it, onNavigateToMain) }
    }
}
