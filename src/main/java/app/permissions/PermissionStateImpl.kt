/*
 * Holds one permission's status in Compose state, computed when the object is built, so
 * composables reading status recompose when that state changes. A permission check result of 0
 * maps to LottieLambda; any other result yields an AppComponent carrying whether the activity
 * should show a rationale.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import compat.ReceiverRegistrar

internal class PermissionStateImpl(
    private val permission: String,
    private val context: Context,
    private val activity: Activity,
) : PdpPlayerBottomControllerKt {
    private val statusState: MutableState<IndexChangeCollector> = mutableStateOf(computePermissionStatus())
    override val status: IndexChangeCollector
        get() = statusState.value

    fun computePermissionStatus(): IndexChangeCollector {
        if (ReceiverRegistrar.checkPermission(context, permission) == 0) return LottieLambda
        // Below API 33 the notification permission is reported with no rationale; on API 31
        // PackageManager is asked through reflection, with the activity as the fallback when that
        // call cannot be made.
        val shouldShowRequestPermissionRationale = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            false
        } else if (Build.VERSION.SDK_INT >= 32) {
            activity.shouldShowRequestPermissionRationale(permission)
        } else if (Build.VERSION.SDK_INT == 31) {
            try {
                val method = PackageManager::class.java.getMethod(
                    "shouldShowRequestPermissionRationale",
                    String::class.java
                )
                method.invoke(activity.application.packageManager, permission) as Boolean
            } catch (_: ReflectiveOperationException) {
                activity.shouldShowRequestPermissionRationale(permission)
            }
        } else {
            activity.shouldShowRequestPermissionRationale(permission)
        }
        return AppComponent(shouldShowRequestPermissionRationale)
    }
}
