/*
 * Pushes the stored duration, position and buffered position into the scrubber view each time
 * AndroidView runs it, after requesting a layout first.
 */
package app.player.ui

import player3.PlaybackScrubber

internal class TimeBarUpdater(
    private val duration: Long,
    private val position: Long,
    private val bufferedPosition: Long
) : Function1<PlaybackScrubber, Unit> {

    override fun invoke(timeBar: PlaybackScrubber) {
        timeBar.requestLayout()
        timeBar.setDuration(duration)
        timeBar.setPosition(position)
        timeBar.setBufferedPosition(bufferedPosition)
    }
}
