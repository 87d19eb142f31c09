package app.player.ui

import androidx.media3.ui.TimeBar

/** Reports the position the user scrubs the time bar to. */
internal class TimeBarScrubListener(private val onTimeChange: (position: Long) -> Unit) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {}

    /**
     * Only moves are reported. The start and stop positions are dropped, so a canceled scrub is
     * not undone.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) = onTimeChange(position)

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {}
}
