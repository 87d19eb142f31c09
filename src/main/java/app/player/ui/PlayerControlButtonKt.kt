/*
 * Picks an icon and a click handler from the playback flags, then draws them with a
 * CalratraIconButton tinted in the theme's content color.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.calratra.android.R
import app.ui.theme.AppTheme
import button.CalratraIconButton

@Composable
fun PlayerControlButton(
    isPause: Boolean,
    isReplay: Boolean,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Replay takes precedence: with isReplay and isPause both true, the replay icon and onReplay
    // are chosen. The pause and play icons both call onPlay.
    val (icon, onPlayer) = when {
        isReplay -> R.drawable.ic_replay_30 to onReplay
        isPause -> R.drawable.ic_pause to onPlay
        else -> R.drawable.ic_play to onPlay
    }
    CalratraIconButton(
        onPlayer,
        painterResource(icon),
        modifier,
        iconTint = AppTheme.colors.content
    )
}
