package app.calratra.android.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.feature.navigation.graph.Graph
import navigation.NavigationManager

/**
 * The main screen's NavHost over the activity's controller, starting on the AI graph (the space
 * switcher's default space opens in it). The feature graphs are registered in the builder.
 */
@Composable
fun MainNavigation(
    currentSpace: AppSpace?,
    onFinish: () -> Unit,
    navigationManager: NavigationManager,
    modifier: Modifier = Modifier,
) {
    NavHost(
        navController = navigationManager.navController,
        startDestination = Graph.Ai,
        modifier = modifier,
    ) {
        // Feature graphs (Ai, VOD, Settings, Auth, Payment) go here.
    }
}
