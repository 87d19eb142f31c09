/*
 * Builds the out-of-credit dialog from the assistance state bound for RAN_OUT_OF_REQUEST_CREDIT:
 * its title, description and media come from that state, and a single manage-plans button leads to
 * pricing. The result goes to CalratraDefaultDialog at a fixed 400 dp width, and the caller
 * controls visibility and dismissal.
 */
package ui.ai.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.R
import q2.baseAssistanceStateBinder
import unnamed.CalratraDefaultDialog
import unnamed.ColoredButton
import unnamed.DialogMediaContent
import unnamed.ImageUrl
import unnamed.LottieUrl
import dialogmodel.ButtonActions
import unnamed.ButtonKind

@Composable
fun RanOutOfCreditDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onNavigateToPricing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val state: AssistanceState = baseAssistanceStateBinder(AssistantStateType.RAN_OUT_OF_REQUEST_CREDIT)
    // The state chooses between an animated Lottie and a still image for the same media URL, both
    // shown at 120 dp.
    val media: DialogMediaContent = if (state.shouldLoadLottie) {
        LottieUrl(state.mediaUrl, size = 120.dp)
    } else {
        ImageUrl(state.mediaUrl, size = 120.dp)
    }
    val actions = ButtonActions.RAN_OUT_OF_CREDIT

    val audioUrl = state.audioUrl
    val description: String = state.additionalInfo.description
    val title: String = state.additionalInfo.title
    val button: ColoredButton = ColoredButton(
        text = stringResource(R.string.manage_plans),
        eventActionType = ButtonKind.SHOW_PLAN_LIST,
        onClick = {
            onNavigateToPricing()
            onDismiss()
        },
    )

    CalratraDefaultDialog(
        hintId = actions,
        title = title,
        message = description,
        onDismiss = onDismiss,
        visible = visible,
        modifier = modifier.width(400.dp),
        firstButton = button,
        media = media,
    )
}
