/*
 * Gives composables the permission dialog state that LocalPermissionDialogState provides in the
 * current composition.
 */
package navigation

import androidx.compose.runtime.Composable
import app.ui.space.LocalPermissionDialogState
import app.ui.space.PermissionDialogState

@Composable
fun rememberCalratraNavigationState(): PermissionDialogState = LocalPermissionDialogState.current
