/*
 * Shows the VPN error dialog, taking its title, text and media from the assistant state for
 * VPN_ERROR.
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
fun CalratraVpnDialog(
    autoPlay: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title, description, media URL and Lottie flag all come from this one state object.
    val info = baseAssistanceStateBinder(AssistantStateType.VPN_ERROR)
    // shouldLoadLottie picks an animated LottieUrl over a static ImageUrl, and both are 120 dp.
    val lottie = if (info.shouldLoadLottie) {
        LottieUrl(info.mediaUrl, 120.dp)
    } else {
        ImageUrl(info.mediaUrl, 120.dp)
    }

    // Visibility follows autoPlay, and the continue button only calls onDismiss. The dialog is 410
    // dp wide, compared with 360 dp for the update dialog.
    CalratraDefaultDialog(
        hintId = ButtonActions.VPN_ERROR,
        title = info.additionalInfo.title,
        message = info.additionalInfo.description,
        onDismiss = onDismiss,
        visible = autoPlay,
        modifier = modifier.width(410.dp),
        secondButton = ColoredButton(
            text = stringResource(R.string.continue_),
            eventActionType = ButtonKind.OK,
            onClick = onDismiss,
        ),
        media = lottie,
    )
}
