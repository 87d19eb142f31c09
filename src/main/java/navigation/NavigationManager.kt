package navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.feature.ai.screens.ai.route.Ai
import app.calratra.android.feature.navigation.graph.Graph

/** Holds the NavHost's controller of the current activity and moves between its routes. */
class NavigationManager {

    /**
     * Set by the activity hosting the NavHost before any navigation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    fun navigate(route: Any, navOptions: NavOptions?) = navigate(navController, route, navOptions)

    /** Opens the destination whose deep link matches [url]. */
    fun navigateToDeepLink(url: String) {
        navController.navigate(android.net.Uri.parse(url))
    }

    fun navigateBack() {
        navController.popBackStack()
    }

    fun navigateAndPopUp(route: Any, inclusive: Boolean, popUp: Any, saveState: Boolean, restoreState: Boolean) {
        navigate(route, navOptions {
            // The String branch binds popUpTo's route-string overload; any other value goes to the
            // typed-route overload.
            when (popUp) {
                is String -> popUpTo(popUp) { this.inclusive = inclusive; this.saveState = saveState }
                else -> popUpTo(popUp) { this.inclusive = inclusive; this.saveState = saveState }
            }
            // Restores state saved by an earlier popUpTo with saveState for the same destination.
            this.restoreState = restoreState
        })
    }

    companion object {
        fun navigate(navController: NavController, route: Any, navOptions: NavOptions?) {
            // A space (greeting's continue, payment result's home) opens as its AI route, over the AI graph.
            if (route is AppSpace) return navigate(navController, Ai(route.aiType.key, false, route.aiType.key),
                navOptions { popUpTo(Graph.Ai) { saveState = true } })
            navController.navigate(route, navOptions)
        }
    }
}
