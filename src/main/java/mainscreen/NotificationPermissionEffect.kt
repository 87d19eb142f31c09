/*
 * Runs once while the main screen stays composed. On Android 13 and later it asks for notification
 * permission if not yet granted, and it checks VPN status when VPN is not enabled. It then starts
 * collecting view-model UI events into a NavEventHandler.
 */
package mainscreen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.calratra.android.activities.main.MainActivity
import toast.ToastState

@Composable
fun NotificationPermissionEffect(
    activity: MainActivity,
    vpnEnabled: Boolean,
    toastState: ToastState,
) {
    LaunchedEffect(Unit) {
        with(activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 10 comes back with the grant result in the activity's
                    // permission result callback.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        10,
                    )
                }
            }

            with(viewModel) {
                if (!vpnEnabled) {
                    checkVpnStatus()
                }

                // Comes after the permission request and VPN check, so those have run before event
                // collection begins.
                eventHandler.collectEvents(
                    NavEventHandler(
                        toastState = toastState,
                        activity = activity,
                        onVpnError = viewModel::showVpnErrorDialog,
                    ),
                )
            }
        }
    }
}
