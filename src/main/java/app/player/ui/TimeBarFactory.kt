/*
 * Creates the scrubber view for AndroidView. When invoked with a Context, it builds the view with
 * the given colors, mapping the unplayed color to the track. It also attaches a listener that
 * passes scrubs to the time callback.
 */
package app.player.ui

import android.content.Context
import androidx.annotation.ColorInt
import player3.PlaybackScrubber

internal class TimeBarFactory(
    @ColorInt private val playedColor: Int,
    @ColorInt private val bufferedColor: Int,
    @ColorInt private val unplayedColor: Int,
    @ColorInt private val scrubberColor: Int,
    private val onTimeChange: (position: Long) -> Unit
) : Function1<Context, PlaybackScrubber> {

    override fun invoke(context: Context): PlaybackScrubber {
        return PlaybackScrubber(
            context = context,
            playedColor = playedColor,
            bufferedColor = bufferedColor,
            trackColor = unplayedColor,
            thumbColor = scrubberColor
        ).apply {
            // Forwards scrub events of the view to the callback
            addListener(TimeBarScrubListener(onTimeChange))
        }
    }
}
