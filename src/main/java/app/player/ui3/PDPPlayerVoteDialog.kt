/*
 * Renders a like/dislike vote dialog and the button style for one voting option.
 * PDPPlayerVoteDialog composes nothing while hidden; otherwise it opens a CalratraBasicDialog and
 * passes the vote callbacks and the current choice on to VoteDialogContent. VoteDialogButton draws
 * one option whose border, icon and label share one colour, which changes while the option is the
 * selected vote or is being pressed.
 */
package app.player.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.calratra.android.core.designsystem.components.CalratraTextView
import dialogmodel.ButtonActions
import app.ui.layout.CalratraBaseFrame
import app.ui.theme.AppTheme
import unnamed.CalratraBasicDialog

@Composable
fun PDPPlayerVoteDialog(
    isVisible: Boolean,
    selectedVote: Boolean?,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When isVisible is false the function returns before composing anything, so the dialog and
    // its dismiss handling exist only while the caller keeps the flag true.
    if (!isVisible) return

    val dialogShape = RoundedCornerShape(24.dp)

    // The fixed 214.dp width is chained after the caller's modifier, so it is applied on top of
    // whatever the caller passed.
    CalratraBasicDialog(
        hintId = ButtonActions.PDP_PLAYER_VOTE,
        onDismiss = onDismiss,
        modifier = modifier.width(214.dp)
    ) {
        // The selected vote is passed through as is, including null, and the value returned by
        // VoteDialogContent is invoked at once with no arguments.
        VoteDialogContent(
            selected = selectedVote,
            onPrimaryClick = onLike,
            onSecondaryClick = onDislike,
            onDismiss = onDismiss,
            shape = dialogShape,
            borderColor = AppTheme.colors.border,
            backgroundColor = AppTheme.colors.n
        )()
    }
}

@Composable
fun VoteDialogButton(
    text: String,
    isSelectedVote: Boolean,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The remembered flag survives recomposition and starts false, so a button shows its pressed
    // colour only during a touch.
    val isPressed = remember { mutableStateOf(false) }
    val contentColor = if (isSelectedVote || isPressed.value) AppTheme.colors.w else AppTheme.colors.b

    // The width fills the parent and the height follows from the 3.45 ratio; for example, a button
    // 345dp wide is 100dp tall.
    CalratraBaseFrame(
        onClick = onClick,
        size = 12.dp,
        backgroundColor = AppTheme.colors.n,
        highlighted = isSelectedVote,
        borderWidth = 1.dp,
        borderColor = contentColor,
        modifier = modifier.fillMaxWidth().aspectRatio(3.45f)
    ) {
        Row(
            // Tracks the pressed state for the highlight colour and reports taps.
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.n).pointerInput(Unit) {
                // tryAwaitRelease suspends until the pointer lifts or the gesture is cancelled,
                // and the flag is reset in both cases; onTap runs only for a completed tap.
                detectTapGestures(
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                    },
                    onTap = { onClick() }
                )
            },
            horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.b, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null, so accessibility services read only the text label
            // beside the icon.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = contentColor
            )

            CalratraTextView(
                text = text,
                style = AppTheme.typography.j.copy(
                    color = contentColor,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 1f.em
                )
            )
        }
    }
}
