/*
 * Shows a full-screen icon button that hands clicks to the caller; it holds no state and only
 * wraps the shared icon button.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.calratra.android.R
import button.CalratraIconButton

@Composable
fun FullScreenButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CalratraIconButton(
        painter = painterResource(R.drawable.ic_fullscreen),
        onClick = onClick,
        modifier = modifier
    )
}
