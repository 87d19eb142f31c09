package vote

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calratra.android.R
import app.player.ui.PlayerVoteButton

/**
 * Renders nothing when vote buttons are hidden, so the modifier and its spacing take no room.
 */
@Composable
fun MobileControllerVoteButtons(
    onLike: () -> Unit,
    onDislike: () -> Unit,
    showVoteButtons: Boolean,
    modifier: Modifier = Modifier
) {
    if (!showVoteButtons) return

    // Keeps the two buttons 24 dp apart and centred horizontally, whatever width the modifier
    // gives.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drawable resource ids of the like and dislike icons
        PlayerVoteButton(R.drawable.ic_action_skip, onLike)
        PlayerVoteButton(R.drawable.ic_action_check, onDislike)
    }
}
