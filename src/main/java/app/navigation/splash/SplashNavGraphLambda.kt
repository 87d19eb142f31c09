/*
 * Builds the splash navigation graph. When a NavGraphBuilder is passed in, it bundles the
 * navigation manager and the three callbacks into an EffectLambda. It then hands that, along with
 * the Splash graph type and a Splash route carrying the session flag, to ArrayUtils.queueList.
 */
package app.navigation.splash

import app.calratra.android.feature.splash.splash.route.Splash
import app.calratra.android.feature.navigation.graph.Graph
import navigation.NavigationManager
import androidx.navigation.NavGraphBuilder
import app.destinations.EffectLambda
import app.utils.ArrayUtils

class SplashNavGraphLambda(
    private val inSessionFlow: Boolean,
    private val navigationManager: NavigationManager,
    private val onExitApp: () -> Unit,
    private val onUpdate: () -> Unit,
    private val onNavigateToMain: (TabDestination) -> Unit
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(splash: NavGraphBuilder) {
        val splashGraphLambda = EffectLambda(
            navigationManager, onExitApp, onUpdate, onNavigateToMain, 3)

        ArrayUtils.queueList(splash, Graph.Splash::class, Splash(inSessionFlow), splashGraphLambda)
    }
}
