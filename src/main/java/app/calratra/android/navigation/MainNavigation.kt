package app.calratra.android.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.calratra.android.feature.ai.screens.ai.route.Ai
import app.utils.ArrayUtils
import routes.AiGraphDestination
import routes.NavGraphContent
import route.vod.ContentRouteObject
import app.calratra.android.feature.profile.screens.settings.route.Settings
import routes.ProfileAndPurchaseGraph
import app.calratra.android.feature.profile.screens.login.route.Login
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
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
        // The AI graph opens on the current space (the default space when none is chosen yet).
        val start = Ai(currentSpace?.key.orEmpty(), false, currentSpace?.key.orEmpty())
        ArrayUtils.queueList(this, Graph.Ai::class, start) { graph ->
            graph.composable<Ai>(deepLinks = start.deepLinks) { AiGraphDestination(navigationManager, onFinish)(this, it) }
        }
        // The Auth and Payment graphs receive the space (greeting and payment result open it).
        currentSpace?.let { space ->
            ArrayUtils.queueList(this, Graph.Auth::class, Login()) { ProfileAndPurchaseGraph(0, space, navigationManager)(it) }
            ArrayUtils.queueList(this, Graph.Payment::class, Pricing) { ProfileAndPurchaseGraph(1, space, navigationManager)(it) }
        }
        // The Settings graph (settings, profile) and the VOD graph (home, characters, content page).
        ArrayUtils.queueList(this, Graph.Settings::class, Settings) { NavGraphContent(navigationManager, 0)(it) }
        ArrayUtils.queueList(this, Graph.VOD::class, ContentRouteObject.INSTANCE) { NavGraphContent(navigationManager, 1)(it) }
    }
}
