package app.holder

import android.content.Context
import androidx.media3.common.Player.Listener
import androidx.media3.exoplayer.ExoPlayer
import app.player.ads.TrackListLoader

/** Holds the ExoPlayer a screen plays with; release frees it. [context] makes its view (A1_2.h). */
class PlayerAudioController(@JvmField val player: ExoPlayer, @JvmField val context: Context? = null) : Player {
    /** The player view's own listener (poster, error); a screen's loader passes events on to it. */
    @JvmField var playerListener: Listener? = null

    /** The loader registered on the player for the item playing; removed when the item goes. */
    @JvmField var eventBinding: TrackListLoader? = null

    /**
     * A released ExoPlayer cannot be used again.
     */
    override fun release() = player.release()

    override fun play() = player.play()

    /**
     * Seeking after the pause leaves the player stopped at position 0, so the next play starts
     * from the beginning.
     */
    override fun pauseAtStart() {
        player.pause()
        player.seekTo(0)
    }
}
