/*
 * Shows a fixed-width confirmation dialog for leaving the account, with a coloured cancel button
 * and a plain submit button. The actual logout is left to the caller through onSubmit.
 */
package profile.dialogs

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calratra.android.R
import dialogmodel.ButtonActions
import unnamed.ButtonKind
import unnamed.CalratraDefaultDialog
import unnamed.ColoredButton
import unnamed.TextButton

@Composable
fun LogoutConfirmDialog(
    visible: Boolean,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CalratraDefaultDialog(
        hintId = ButtonActions.LOGOUT_CONFIRM,
        title = stringResource(R.string.exit_account),
        message = stringResource(R.string.exit_account_des),
        modifier = modifier.width(410.dp),
        visible = visible,
        onDismiss = onDismiss,
        firstButton = ColoredButton(
            text = stringResource(R.string.cancel),
            eventActionType = ButtonKind.CANCEL,
            onClick = onDismiss,
        ),
        secondButton = TextButton(
            text = stringResource(R.string.submit),
            onClick = onSubmit,
        ),
        usePlatformDefaultWidth = false,
    )
}
