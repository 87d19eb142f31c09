package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.space.PermissionDialogState

@Composable
fun rememberCalratraNavigationState(): PermissionDialogState = remember { PermissionDialogState(null) }
