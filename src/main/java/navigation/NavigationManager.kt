package navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

/** Holds the NavHost's controller of the current activity and moves between its routes. */
class NavigationManager {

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
            when (popUp) {
                is String -> popUpTo(popUp) { this.inclusive = inclusive; this.saveState = saveState }
                else -> popUpTo(popUp) { this.inclusive = inclusive; this.saveState = saveState }
            }
            this.restoreState = restoreState
        })
    }

    companion object {
        fun navigate(navController: NavController, route: Any, navOptions: NavOptions?) {
            navController.navigate(route, navOptions)
        }
    }
}
