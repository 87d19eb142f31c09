/*
 * Wraps PlayerTimeBar with app theme colors and a fixed left-to-right layout, and forwards scrub
 * positions to the caller.
 */
package app.player.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.ui.theme.AppTheme

@SuppressLint("UnsafeOptInUsageError")
@Composable
fun PDPPlayerTimeBar(
    position: Long,
    duration: Long,
    bufferedPosition: Long,
    onScrubMove: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // Layout direction is forced to Ltr so the bar keeps its left-to-right orientation even when
    // the surrounding layout is right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Theme colors are converted to ARGB ints with toArgb. The PlayerTimeBar is built and then
        // drawn through Content(), and each time change is forwarded unchanged to onScrubMove.
        PlayerTimeBar(
            scrubberColor = AppTheme.colorSchema.accent.toArgb(),
            bufferedColor = AppTheme.colors.content.toArgb(),
            playedColor = AppTheme.colors.progress.toArgb(),
            unplayedColor = AppTheme.colors.track.toArgb(),
            onTimeChange = { onScrubMove.invoke(it) },
            position = position,
            duration = duration,
            bufferedPosition = bufferedPosition,
            modifier = modifier
        ).Content()
    }
}
