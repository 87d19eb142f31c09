package assistant

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.calratra.android.activities.main.MainActivity
import app.state.onSuccess
import app.ui.theme.CalratraTheme
import mainscreen.MainScreenContent
import navigation.NavigationManager

/**
 * MainActivity's content: the main shell over the view model's state, once it holds a value.
 * navigationManager is the activity's own (MainScreenContent gives it the NavHost controller).
 * Users outside Iran (isIran false) count as VPN-enabled, so their VPN state is not checked.
 */
@Composable
fun MainScreen(navigationManager: NavigationManager, isIran: Boolean) {
    // The composition's context must be MainActivity itself; a wrapped context throws
    // ClassCastException.
    val activity = LocalContext.current as MainActivity
    val state by activity.viewModel.state.collectAsState()
    // Nothing is composed until the state holds a value.
    state.onSuccess { viewState ->
        CalratraTheme {
            // Outside Iran vpnEnabled is true, so the VPN state is not checked.
            MainScreenContent(activity = activity, vpnEnabled = !isIran, viewState = viewState)
        }
    }
}
