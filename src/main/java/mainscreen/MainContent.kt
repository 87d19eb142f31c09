/*
 * Stacks the main screen's layers inside a Box: the navigation host for the current space, a toast
 * host, and two dialogs. The dialogs' visibility comes from MainViewState, and their dismiss and
 * update actions call back into the activity's view model.
 */
package mainscreen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.calratra.android.activities.main.MainActivity
import app.ui.dialogs.CalratraVpnDialog
import app.ui.dialogs.UnknownSpaceErrorDialog
import app.calratra.android.navigation.MainNavigation
import toast.CalratraToast
import toast.ToastState
import mainstate.MainViewState

@Composable
fun BoxScope.MainContent(
    activity: MainActivity,
    viewState: MainViewState,
    toastState: ToastState,
) {
    with(activity) {
        // Remembering each bound reference, keyed on activity or viewModel, keeps the callbacks
        // stable across recompositions. This way the children are not handed a new lambda on each
        // pass.
        val onFinish = remember(activity) { activity::finishAffinity }

        MainNavigation(
            currentSpace = viewState.currentSpace,
            onFinish = onFinish,
            navigationManager = navigationManager,
        )

        CalratraToast(toastHostState = toastState)

        CalratraVpnDialog(
            autoPlay = viewState.shouldShowVpnErrorDialog,
            onDismiss = remember(viewModel) { viewModel::dismissVpnErrorDialog },
        )

        UnknownSpaceErrorDialog(
            visible = viewState.shouldShowUnknownSpaceErrorDialog,
            onDismiss = remember(viewModel) { viewModel::dismissUnknownSpaceErrorDialog },
            onUpdate = remember(viewModel) { viewModel::updateApplication },
        )
    }
}
