package app.player.ads

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Watches a clip's player: when it reaches the end [onSuccess] runs and the player is released;
 * a playback error goes to [onError] instead. Kind 1 plays a decoded file, kind 2 a streamed address.
 */
class TrackListLoader(
    private val onSuccess: () -> Unit,
    private val player: Player,
    private val onError: () -> Unit,
    private val kind: Int
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player.removeListener(this)
            player.release()
            onSuccess()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        player.removeListener(this)
        onError()
    }
}
