package app.player.ads

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Watches a clip's player: once it is ready to play [onSuccess] runs (the clip starts); its end or
 * a playback error goes to [onError], the controller's finish, which drops the player. Kind 1
 * plays a decoded file, kind 2 a streamed address.
 * Kind 3 binds a screen's video: each event goes to the player view's [listener] and the screen's [event].
 */
class TrackListLoader(
    private val onSuccess: () -> Any?,
    private val player: Player,
    private val onError: () -> Unit,
    private val kind: Int
) : Player.Listener {
    private var listener: Player.Listener? = null
    private var event: Player.Listener? = null
    /**
     * Set on the first ready state only, so a player that becomes ready again after buffering does
     * not start the clip a second time.
     */
    private var started = false

    /**
     * Kind 3 gets no-op callbacks. listener may be null, but event may not, since it is
     * dereferenced on every state change and error.
     */
    constructor(player: Player, listener: Player.Listener?, event: Player.Listener) : this({}, player, {}, 3) {
        this.listener = listener
        this.event = event
    }

    override fun onRenderedFirstFrame() {
        listener?.onRenderedFirstFrame()
        event?.onRenderedFirstFrame()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (kind == 3) {
            listener?.onPlaybackStateChanged(playbackState)
            return event!!.onPlaybackStateChanged(playbackState)
        }
        if (playbackState == Player.STATE_READY && !started) {
            started = true
            onSuccess()
        } else if (playbackState == Player.STATE_ENDED) {
            // The loader detaches before onError, so nothing the player raises while it is being
            // dropped reaches it again. An end comes here whether or not the clip ever started.
            player.removeListener(this)
            onError()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        if (kind == 3) {
            listener?.onPlayerError(error)
            return event!!.onPlayerError(error)
        }
        player.removeListener(this)
        onError()
    }
}
