/*
 * Hosts the splash flow in a full-size NavHost that uses the navigation manager's controller and
 * starts at the Splash graph. The four transition function references are remembered once. The
 * graph builder is a SplashNavGraphLambda remembered against all five of its inputs, so a new
 * builder is made only when one of them changes.
 */
package app.navigation.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import navigation.NavigationManager
import app.calratra.android.feature.navigation.graph.Graph

@Composable
fun SplashNavigation(
    onNavigateToMain: (TabDestination) -> Unit,
    onExitApp: () -> Unit,
    onUpdate: () -> Unit,
    inSessionFlow: Boolean,
    navigationManager: NavigationManager,
    modifier: Modifier = Modifier,
) {
    val splashController = navigationManager.navController
    val graphRoute = Graph.Splash
    val enterTransition = remember { ::EnterFwd }
    val exitTransition = remember { ::ExitFwd }
    val popEnterTransition = remember { ::EnterBack }
    val popExitTransition = remember { ::ExitBack }
    // Every constructor argument is a key, so after a recomposition with new callbacks or a new
    // flag, the builder does not keep the old ones.
    val splashNavHostLambda = remember(
        inSessionFlow,
        navigationManager,
        onExitApp,
        onUpdate,
        onNavigateToMain
    ) {
        SplashNavGraphLambda(inSessionFlow, navigationManager, onExitApp, onUpdate, onNavigateToMain)
    }

    NavHost(
        navController = splashController,
        startDestination = graphRoute,
        modifier = modifier.fillMaxSize(),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = splashNavHostLambda
    )
}
