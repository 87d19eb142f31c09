package playback

import androidx.compose.runtime.State
import androidx.media3.common.Player.Listener
import androidx.media3.common.Player.STATE_ENDED
import androidx.media3.common.Player.STATE_READY
import app.holder.Player
import app.holder.PlayerAudioController
import playerstate.CorePlayerState

/**
 * The hello intro's playback events: once ready it plays muted when the route asked for it; at the end of the video it goes on as the skip button does.
 */
class PlaybackListener(
    private val holder: Player,
    private val isMute: Boolean,
    private val state: CorePlayerState,
    private val onSkip: State<() -> Unit>,
) : Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // Runs on each return to READY, after buffering too, so the mute choice is reapplied.
            STATE_READY -> (holder as PlayerAudioController).player.volume = if (isMute) 0f else 1f
            // Reads onSkip when the video ends, so the latest handler runs.
            STATE_ENDED -> onSkip.value()
        }
    }
}
