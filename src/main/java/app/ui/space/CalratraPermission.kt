/*
 * Wraps a runtime permission request for Compose. An activity-result launcher asks for the
 * permission and its result sets a remembered granted flag, and an effect calls onActionCallback
 * with true each time that flag turns true. A shared last-request timestamp gates both new
 * requests and the denied callback.
 */
package app.ui.space

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

@ExperimentalPermissionsApi
@Composable
fun rememberCalratraPermission(
    permission : String,
    onActionCallback : (Boolean) -> Unit =  {},
    permissionDeniedCallback : () -> Unit = {}): CalratraPermissionState {

    val permissionDialogState = remember { mutableStateOf(false) }
    // Held as State so the remembered lambdas below always call the newest callbacks passed on
    // recomposition.
    val permissionDeniedCallback =  rememberUpdatedState(newValue = permissionDeniedCallback)
    val onActionCallback =  rememberUpdatedState(newValue = onActionCallback)

    val permissionState = rememberPermissionState(permission)
    // Seeded from the Accompanist status only on first composition; afterwards only the launcher
    // result changes it.
    val isGranted = remember { mutableStateOf(permissionState.status == PermissionStatus.Granted) }
    val lastRequestTimeMillis = remember { mutableLongStateOf(0L) }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = remember(permissionDeniedCallback) {
            { granted: Boolean ->
                isGranted.value = granted
                if (granted) {
                    permissionDialogState.value = false
                } else {
                    // denied within two seconds of the last request
                    if (System.currentTimeMillis() - lastRequestTimeMillis.longValue < 2000) {
                        permissionDialogState.value = true
                        // Example: a launch at 10000 ms denied at 10300 ms (gap 300) reaches this
                        // call, while a denial at 15000 ms (gap 5000) does not.
                        permissionDeniedCallback.value.invoke()
                    }
                }
            }
        }
    )

    // The request lambda is remembered without keys, so it reads permission and launcher through
    // these holders to get current values.
    val permissionRef = rememberUpdatedState(permission)
    val launcherRef = rememberUpdatedState(permissionLauncher)

    // Restarts whenever the flag changes, and the flow emits the current value first. So the
    // callback also runs on first composition if already granted, and never runs for false.
    LaunchedEffect(isGranted.value) {
        snapshotFlow { isGranted.value }
            .distinctUntilChanged()
            .onEach { granted ->
                if (granted) onActionCallback.value.invoke(true)
            }
            .collect()
    }

    val permissionRequestCallback: () -> Unit = remember {
        {
            // requests within two seconds of the last one are ignored
            if (System.currentTimeMillis() - lastRequestTimeMillis.longValue > 2000) {
                // The gap must exceed 2000 ms, so a tap 1500 ms after the last launch does
                // nothing. The stamp is set before launching, so the result handler measures from
                // this moment.
                lastRequestTimeMillis.longValue = System.currentTimeMillis()
                permissionDialogState.value = false
                launcherRef.value.launch(permissionRef.value)
            }
        }
    }

    return CalratraPermissionState(request = permissionRequestCallback,
        isGranted = isGranted.value
    )
}
