package app.ui.space

/**
 * State returned by [rememberCalratraPermission].
 *
 * @property request asks for the permission.
 * @property isGranted whether the permission is currently granted.
 */
data class CalratraPermissionState(
    val request : () -> Unit, val isGranted : Boolean)
