/*
 * Picks a permission state for composables: in inspection mode an InspectionPermissionState
 * reports the given status, and otherwise rememberMutablePermissionState builds the live state
 * with the result callback. The shorter overload passes LottieLambda as that status.
 */
package app.permissions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import app.session.InspectionPermissionState

@Composable
public fun rememberPermissionState(
    permission: String,
    onPermissionResult: (Boolean) -> Unit = {},
): PdpPlayerBottomControllerKt {
    return rememberPermissionState(permission, onPermissionResult, LottieLambda)
}

@Composable
public fun rememberPermissionState(
    permission: String,
    onPermissionResult: (Boolean) -> Unit = {},
    status: IndexChangeCollector = LottieLambda,
): PdpPlayerBottomControllerKt {
    if (LocalInspectionMode.current) {
        return InspectionPermissionState(permission, status)
    } else {
        return rememberMutablePermissionState(permission, onPermissionResult)
    }
}
