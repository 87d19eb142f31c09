package playback

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

/**
 * The VOD slide trailer's view state: what the slide asks of its player ([playing], [muted], the
 * stream it [prepare]s) and what core/player/CorePlayer's slide form reads back from the player
 * (buffering, error, playing, ended, the first frame drawn).
 */
class PlaybackViewState(playing: Boolean, muted: Boolean) {
    @JvmField val playing = mutableStateOf(playing)
    @JvmField val muted = mutableStateOf(muted)
    @JvmField val ended = mutableStateOf(false)
    /** The controller shows as the slide's player does; the slide's observer hides it 3 s later. */
    @JvmField val controllerVisible = mutableStateOf(false)
    /** The trailer has started: its first frame is drawn. */
    @JvmField val playStarted = mutableStateOf(false)
    @JvmField val isBuffering = mutableStateOf(false)
    @JvmField val hasError = mutableStateOf(false)
    @JvmField val isPlaying = mutableStateOf(false)
    /** The stream the player is to play, once the slide prepared it. */
    @JvmField val streamUrl = mutableStateOf<String?>(null)
    var progress: MutableFloatState = mutableFloatStateOf(0f)

    /**
     * The same state object as controllerVisible, offered read-only to callers.
     */
    val isControlsVisible: State<Boolean> get() = controllerVisible

    fun togglePlayback() {
        playing.value = !playing.value
    }

    fun prepare(url: String) {
        // Reset before streamUrl changes, so a new stream never starts flagged as ended or at the
        // old position.
        ended.value = false
        progress.floatValue = 0f
        streamUrl.value = url
    }

    /**
     * Follows the slide: while [loading] (not the pager's settled page) it shows the poster and
     * holds the trailer; otherwise it shows the player and its controller and plays, and the
     * poster goes once the first frame is drawn. The trailer's end ([onEnd]) is the slide's ended
     * observer's to call.
     */
    suspend fun update(
        loading: Boolean,
        showPlayer: MutableState<Boolean>,
        showPlaceholder: MutableState<Boolean>,
        onEnd: State<() -> Unit>,
    ) {
        playing.value = !loading
        showPlayer.value = !loading
        controllerVisible.value = !loading
        // The poster goes up on every call, even when not loading; it comes down only once the
        // first frame is drawn.
        showPlaceholder.value = true
        if (loading) return
        // Suspends until playStarted is true and resumes at once if it already is; cancelling the
        // caller leaves the poster shown.
        snapshotFlow { playStarted.value }.first { it }
        showPlaceholder.value = false
    }
}
