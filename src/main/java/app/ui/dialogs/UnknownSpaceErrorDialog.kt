/*
 * Shows a dialog for the unknown-space assistant state, taking its title, description and media
 * from the state returned by baseAssistanceStateBinder. It also offers an Update button that calls
 * onUpdate, while the caller controls visibility and dismissal.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calratra.android.core.designsystem.R
import app.calratra.android.core.utils.model.AssistantStateType
import q2.baseAssistanceStateBinder
import dialogmodel.ButtonActions
import unnamed.ButtonKind
import unnamed.ColoredButton
import unnamed.ImageUrl
import unnamed.CalratraDefaultDialog
import unnamed.LottieUrl

@Composable
fun UnknownSpaceErrorDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onUpdate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state's shouldLoadLottie flag decides which media type is built below.
    val spaceErrorAssistantState = baseAssistanceStateBinder(AssistantStateType.UNKNOWN_SPACE_ERROR)
    // The 400 dp width is added after the caller's modifier.
    CalratraDefaultDialog(
        hintId = ButtonActions.UNKNOWN_SPACE,
        title = spaceErrorAssistantState.additionalInfo.title,
        message = spaceErrorAssistantState.additionalInfo.description,
        onDismiss = onDismiss,
        visible = visible,
        modifier = modifier.width(400.dp),
        media = if (spaceErrorAssistantState.shouldLoadLottie) {
            // Both branches use the same URL and 120 dp size; only the renderer differs.
            LottieUrl(spaceErrorAssistantState.mediaUrl, 120.dp)
        } else {
            ImageUrl(spaceErrorAssistantState.mediaUrl, 120.dp)
        },
        secondButton = ColoredButton(
            stringResource(R.string.update),
            ButtonKind.UPDATE,
            onClick = onUpdate
        )
    )
}
