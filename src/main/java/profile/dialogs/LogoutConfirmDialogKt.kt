package profile.dialogs

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dialog.ButtonActions
import dialog.ButtonKind

@Composable
fun LogoutConfirmDialog(
    visible: Boolean,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Platform default width is off so the fixed 410dp width applies.
    CalratraDefaultDialog(
        action = ButtonActions.LOGOUT_CONFIRM,
        title = stringResource(R.string.exit_account),
        description = stringResource(R.string.exit_account_des),
        modifier = modifier.width(410.dp),
        visible = visible,
        onDismiss = onDismiss,
        dismissButton = ColoredButton(
            text = stringResource(R.string.cancel),
            colorKind = ButtonKind.CANCEL,
            onClick = onDismiss,
        ),
        confirmButton = TextButton(
            text = stringResource(R.string.submit),
            onClick = onSubmit,
        ),
        usePlatformDefaultWidth = false,
    )
}
