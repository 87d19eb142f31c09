/*
 * Builds the root of the main screen. It creates the nav controller and gives it to the activity's
 * navigation manager, then starts intent handling and the permission and event effect. Finally it
 * wraps MainContent in the space-aware composition locals and the base layout, whose floating
 * button switches spaces through the view model.
 */
package mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.calratra.android.activities.main.MainActivity
import app.ui.layout.CalratraBaseLayout
import app.ui.spaces.CalratraCompositionLocalProvider
import toast.ToastState
import mainstate.MainViewState

@Composable
fun MainScreenContent(
    activity: MainActivity,
    vpnEnabled: Boolean,
    viewState: MainViewState,
) {
    val navController = rememberNavController()
    // Assigned during composition, before any LaunchedEffect body runs, so navigationManager
    // already holds this controller when handleIntent and the deep-link handling read it.
    activity.navigationManager.navController = navController

    val backStackEntry by navController.currentBackStackEntryAsState()
    val toastState = remember { ToastState() }
    val recompose = remember { mutableStateOf(false) }

    // Keyed on navController, so the launch intent is handled once per controller rather than on
    // every recomposition.
    LaunchedEffect(navController) {
        activity.handleIntent(activity.intent)
    }

    LaunchedEffect(backStackEntry?.destination?.route) {
        // Forces a recomposition once the destination changes
        recompose.value = true
    }

    NotificationPermissionEffect(
        activity = activity,
        vpnEnabled = vpnEnabled,
        toastState = toastState,
    )

    CalratraCompositionLocalProvider(
        space = viewState.currentSpace,
        navigationManager = activity.navigationManager,
    ) {
        // A floating-button click ignores its first argument and opens the chosen space with false
        // as the second argument. A space change goes straight to updateCurrentSpace.
        CalratraBaseLayout(
            allAssistance = viewState.allAssistance,
            expandFloatingButtonChildren = viewState.spaces,
            defaultFloatingButtonChild = viewState.defaultSpace,
            onBack = activity.navigationManager::navigateBack,
            onSearch = {},
            onFloatButtonChildClick = { _, space -> activity.viewModel.openSpace(space, false) },
            onChangeSpace = activity.viewModel::updateCurrentSpace,
        ) {
            MainContent(
                activity = activity,
                viewState = viewState,
                toastState = toastState,
            )
        }
    }
}
