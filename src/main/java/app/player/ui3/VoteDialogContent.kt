/*
 * Draws a bordered, rounded, padded column holding two vote buttons, centred both ways with 16dp
 * between them; each button runs its own callback and then onDismiss, so either choice closes the
 * dialog.
 */
package app.player.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calratra.android.R

internal class VoteDialogContent(
    val borderColor: Color,
    val shape: RoundedCornerShape,
    val backgroundColor: Color,

    val selected: Boolean?,
    val onPrimaryClick: () -> Unit,
    val onDismiss: () -> Unit,
    val onSecondaryClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Border comes before clip, so the 1dp outline is not cut by the clip; the background is
        // painted only inside the clipped shape, and the 24dp padding insets the buttons from it.
        Column(
            modifier = Modifier
                .border(1.dp, borderColor, shape)
                .clip(shape)
                .background(backgroundColor)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Because selected is a nullable Boolean, true highlights this button, false
            // highlights the second one, and null highlights neither.
            VoteDialogButton(
                text = stringResource(id = R.string.video_control_skip),
                isSelectedVote = selected == true,
                icon = painterResource(id = R.drawable.ic_action_skip),
                onClick = { onPrimaryClick(); onDismiss() },
            )

            VoteDialogButton(
                text = stringResource(id = R.string.action_skip_short),
                isSelectedVote = selected == false,
                icon = painterResource(id = R.drawable.ic_action_check),
                onClick = { onSecondaryClick(); onDismiss() },
            )
        }
    }
}
