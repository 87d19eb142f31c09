/*
 * Wraps the media3 DefaultTimeBar view for Compose. Its colours and scrub listener are set once,
 * when the view is created. Duration, position and buffered position are pushed to the bar on each
 * update pass. Only scrub moves reach the caller, as positions.
 */
package app.player.ui


import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import app.ui.theme.AppTheme

@SuppressLint("UnsafeOptInUsageError")
@Composable
fun PlayerTimeBar(
    modifier: Modifier = Modifier,
    scrubberColor: Int,
    bufferedColor: Int,
    playedColor: Int,
    unplayedColor: Int,
    onScrubMove: (Long) -> Unit,
    position: Long,
    duration: Long,
    bufferedPosition: Long
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            DefaultTimeBar(context).apply {
                // The factory is the only place these colours are read, so changing these Int
                // arguments later does not recolour a bar that already exists.
                setPlayedColor(playedColor)
                setScrubberColor(scrubberColor)
                setBufferedColor(bufferedColor)
                // Ad markers are drawn in the buffered colour.
                setAdMarkerColor(bufferedColor)
                setUnplayedColor(unplayedColor)
                addListener(object : TimeBar.OnScrubListener {
                    // Start and stop also carry positions, but they are dropped, so the caller
                    // learns only intermediate moves.
                    override fun onScrubStart(timeBar: TimeBar, position: Long) {

                    }

                    override fun onScrubMove(timeBar: TimeBar, position: Long) {
                        onScrubMove.invoke(position)
                    }

                    override fun onScrubStop(
                        timeBar: TimeBar,
                        position: Long,
                        canceled: Boolean
                    ) {
                    }
                })
            }
        },
        update = { timeBar ->
            timeBar.setDuration(duration)
            timeBar.setPosition(position)
            timeBar.setBufferedPosition(bufferedPosition)
        },
    )
}
