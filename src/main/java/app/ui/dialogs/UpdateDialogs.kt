/*
 * Shows the app-update dialog. The media type is chosen from a flag on the image URL, and the
 * update button runs both callbacks.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calratra.android.core.designsystem.R
import dialogmodel.ButtonActions
import unnamed.ButtonKind
import unnamed.ColoredButton
import unnamed.ImageUrl
import unnamed.CalratraDefaultDialog
import unnamed.LottieUrl

@Composable
fun CalratraUpdateDialog(
    optionalUpdate: Boolean,
    title: String,
    description: String,
    imageUrl: String,
    audioUrl: String?,
    isImageUrlLoadable: Boolean,
    onDismiss: () -> Unit,
    onUpdate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When isImageUrlLoadable is true the media is an animated LottieUrl; otherwise it is a static
    // ImageUrl. Both are 120 dp.
    val lottie = when {
        isImageUrlLoadable -> LottieUrl(imageUrl, 120.dp)
        else -> ImageUrl(imageUrl, 120.dp)
    }

    // Visibility follows optionalUpdate. The update button calls onUpdate and then onDismiss, so
    // the dialog closes once the update starts.
    CalratraDefaultDialog(
        hintId = ButtonActions.OPTIONAL_UPDATE,
        title = title,
        message = description,
        onDismiss = onDismiss,
        visible = optionalUpdate,
        modifier = modifier.width(360.dp),
        secondButton = ColoredButton(
            text = stringResource(R.string.update),
            eventActionType = ButtonKind.UPDATE,
            onClick = {
                onUpdate()
                onDismiss()
            },
        ),
        media = lottie,
    )
}
