/*
 * Maps each UiEvent collected from the view model's event handler to a reaction on the main
 * activity. Toasts go through the shared ToastState, and back or screen navigation goes through
 * navigationManager. Space and VPN dialog events become view-model calls, and update links open as
 * external view intents. VPN errors go to the injected onVpnError callback, so the caller decides
 * what that shows.
 */
package mainscreen

import android.content.Intent
import android.net.Uri
import app.calratra.android.activities.main.MainActivity
import app.calratra.android.feature.navigation.graph.navigateToAiSpace
import app.calratra.android.feature.navigation.graph.navigateToLogin
import app.coroutines.resume.NoneEventObject
import events.ShowVpnError
import app.coroutines.resume.UiEvent
import uievent.CloseEvent
import uievent.NavigateToSpace
import uievent.NoneEvent
import uievent.ShowVpnDialogEvent
import uievent.ToastByRes
import uievent.ToastByString
import uievent.VpnErrorEvent
import X1.NavigateToAi
import X1.OpenLoginEvent
import X1.OpenSettingsEvent
import X1.UpdateApplication
import app.calratra.android.feature.navigation.graph.navigateToSettings
import toast.ToastState

class NavEventHandler(
    private val toastState: ToastState,
    private val activity: MainActivity,
    private val onVpnError: () -> Unit,
) : suspend (UiEvent) -> Unit {
    override suspend fun invoke(event: UiEvent) {
        with(activity) {
            // ToastByRes resolves its message through the activity's getString. NoneEvent is
            // matched by type and NoneEventObject by equality, and both forward to the launcher.
            when (event) {
                is ToastByRes -> toastState.showToast(
                    message = getString(event.message),
                    type = event.type,
                )

                is ToastByString -> toastState.showToast(
                    message = event.message,
                    type = event.type,
                )

                is CloseEvent -> navigationManager.navigateBack()

                is VpnErrorEvent -> {
                    // Navigating back comes before the error callback, so the VPN error handling
                    // starts after leaving the current screen.
                    navigationManager.navigateBack()
                    onVpnError()
                }

                is NoneEvent, NoneEventObject -> forwardToLauncher()

                is ShowVpnError -> onVpnError()

                is ShowVpnDialogEvent -> viewModel.onShowVpnDialog()

                is NavigateToSpace -> viewModel.openSpace(event.space, event.isFirstOpen)

                // Opens the update's download link; an empty link does nothing.
                is UpdateApplication -> if (event.directLink.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.directLink)))
                }

                is NavigateToAi -> {
                    // The nav options are always used here; isDefaultSpace follows whether the space is
                    // being opened for the first time.
                    navigationManager.navigateToAiSpace(
                        spaceType = event.spaceType,
                        defaultSpaceKey = event.defaultSpaceKey,
                        withNavOptions = true,
                        isDefaultSpace = event.spaceIsFirstOpen,
                    )
                }

                is OpenSettingsEvent -> {
                    navigationManager.navigateToSettings()
                }

                is OpenLoginEvent -> {
                    navigationManager.navigateToLogin()
                }
            }
        }
    }
}
