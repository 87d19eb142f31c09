package core.player

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.media3.common.Player.STATE_BUFFERING
import androidx.media3.common.Player.STATE_ENDED
import player.state.ViewLogState
import android.net.ConnectivityManager
import network.NetworkStateCallback
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player.Listener
import androidx.media3.common.Player.STATE_READY
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.holder.Player
import app.holder.PlayerAudioController
import kotlinx.coroutines.delay
import player3.formatTime
import playerstate.CorePlayerState
import androidx.compose.foundation.clickable
import slider.SliderPlayerController
import slider2.SliderPLayerMuteControllerObserver
import slider2.SliderPlayerPlayingStateObserver

/**
 * The VOD slide's form: [playerView], the view of [player] (the slide owns both and releases the
 * player), filling [background], with [player]'s events kept on [state] (buffering, error, playing,
 * ended, first frame) and [state] driving it: the stream it prepared, play or pause at the start,
 * mute. A tap is [onPlayerClick]; [showTopRow] draws over the video (the poster), then the
 * controller once the poster is gone ([showPlaceholder]).
 */
@Composable
fun CorePlayer(
    state: playback.PlaybackViewState,
    background: Modifier,
    player: Player,
    playerView: android.view.View,
    showPlaceholder: Boolean,
    onPlayerClick: () -> Unit,
    showTopRow: @Composable () -> Unit,
) {
    // Throws a ClassCastException unless the player is a PlayerAudioController, as D1_2.f makes.
    val exoPlayer = (player as PlayerAudioController).player
    // Keyed on the ExoPlayer, so a new player moves the listener to it. onDispose only removes the
    // listener, because the slide releases the player.
    DisposableEffect(exoPlayer) {
        val listener = object : Listener {
            override fun onRenderedFirstFrame() { state.playStarted.value = true }
            override fun onIsPlayingChanged(isPlaying: Boolean) { state.isPlaying.value = isPlaying }
            override fun onPlayerError(error: PlaybackException) { state.hasError.value = true }
            override fun onPlaybackStateChanged(playbackState: Int) {
                state.isBuffering.value = playbackState == androidx.media3.common.Player.STATE_BUFFERING
                state.ended.value = playbackState == androidx.media3.common.Player.STATE_ENDED
                // READY clears an earlier error, so a stream that recovers hides it again.
                if (playbackState == STATE_READY) state.hasError.value = false
            }
        }
        exoPlayer.addListener(listener)
        onDispose { exoPlayer.removeListener(listener) }
    }
    val streamUrl = state.streamUrl.value
    // Prepares once per URL; a null URL leaves the player as it is.
    LaunchedEffect(streamUrl) {
        if (streamUrl != null) {
            exoPlayer.setMediaItem(androidx.media3.common.MediaItem.fromUri(streamUrl))
            exoPlayer.prepare()
        }
    }
    state.SliderPlayerPlayingStateObserver(player::play, player::pauseAtStart)
    state.SliderPLayerMuteControllerObserver { exoPlayer.volume = if (state.muted.value) 0f else 1f }
    Box(background.clickable(onClick = onPlayerClick)) {
        AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
        showTopRow()
        // The controller shows only once the placeholder is gone.
        state.SliderPlayerController(visible = !showPlaceholder)
    }
}

/**
 * Plays with an ExoPlayer it owns (released when it leaves): the video view, then the slots the
 * [content] block sets on [state] — poster until the first frame, player content, controller while
 * the controls are visible, error once playback failed. [content] gets the player and the duration,
 * position and "position / duration" labels. Back skips the player.
 */
@Composable
fun CorePlayer(
    state: CorePlayerState,
    modifier: Modifier = Modifier,
    onSkip: () -> Unit = {},
    content: @Composable CorePlayerState.(Player, String, String, String) -> Unit,
) {
    val context = LocalContext.current
    // Remember keeps one ExoPlayer across recompositions. It is released in onDispose, so nothing
    // may use the holder after this leaves.
    val holder = remember { PlayerAudioController(ExoPlayer.Builder(context).build()) }
    DisposableEffect(holder) {
        holder.playerListener = object : Listener {
            override fun onRenderedFirstFrame() { state.isPosterVisible.value = false }
            override fun onPlayerError(error: PlaybackException) { state.isError.value = true }
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == STATE_READY) state.isError.value = false
            }
        }
        onDispose { holder.release() }
    }
    // Runs after every successful composition, so playWhenReady follows the state without a key.
    SideEffect { holder.player.playWhenReady = state.playWhenReady.value }
    val position = remember { mutableLongStateOf(0L) }
    val duration = remember { mutableLongStateOf(0L) }
    LaunchedEffect(holder) {
        while (true) {
            position.longValue = holder.player.currentPosition
            // Duration is C.TIME_UNSET, a negative value, until it is known; clamping shows 0
            // instead.
            duration.longValue = holder.player.duration.coerceAtLeast(0L)
            // Polls every 500 ms, so the labels can lag by up to half a second; the loop ends when
            // this leaves the composition.
            delay(500)
        }
    }
    BackHandler(onBack = onSkip)
    val durationLabel = formatTime(duration.longValue)
    val positionLabel = formatTime(position.longValue)
    // Content runs before the Box reads the slots, so slots it sets are drawn in the same pass.
    state.content(holder, durationLabel, positionLabel, "$positionLabel / $durationLabel")
    Box(modifier) {
        AndroidView(
            factory = { PlayerView(it).apply { useController = false; player = holder.player } },
            modifier = Modifier.fillMaxSize(),
        )
        // Later children draw on top, so the error covers the controller, which covers the poster.
        if (state.isPosterVisible.value) state.posterContent?.invoke()
        state.playerContent?.invoke()
        if (state.controlsVisible.value) state.controllerContent?.invoke()
        if (state.isError.value) state.errorContent?.invoke()
    }
}

/** What [CorePlayer]'s PDP form hands its content: the view state, the player and the full-screen toggle. */
class CorePlayerScope(val viewLogData: ViewLogState, val player: PlayerAudioController, val onFullScreen: () -> Unit)

/** The page's full-screen flag, which the PDP form's full-screen toggle sets (null: the player has no page around it). */
val LocalPlayerFullScreen = compositionLocalOf<MutableState<Boolean>?> { null }

/**
 * The content page's player: an ExoPlayer it owns (released when it leaves) whose states it writes
 * into [viewLogData] (playing, ended, loading, first frame, duration, position, errors; a network
 * error or the device's network lost marks it offline), reporting the position through [updateValue]. The video shows while
 * [isVisibleOnScreen]; [onLikeButtonClikc] is the full-screen toggle handed to [configUi], and back
 * leaves full screen.
 */
@Composable
fun CorePlayer(
    viewLogData: ViewLogState,
    modifier: Modifier = Modifier,
    updateValue: (Long) -> Unit,
    isVisibleOnScreen: Boolean,
    onLikeButtonClikc: () -> Unit,
    configUi: @Composable CorePlayerScope.() -> Unit,
) {
    val context = LocalContext.current
    val holder = remember { PlayerAudioController(ExoPlayer.Builder(context).build()) }
    DisposableEffect(holder) {
        val player = holder.player
        val listener = object : Listener {
            override fun onRenderedFirstFrame() { viewLogData.isPosterVisible.value = false }
            override fun onIsPlayingChanged(isPlaying: Boolean) { viewLogData.isPlaying.value = isPlaying }
            override fun onPlayerError(error: PlaybackException) {
                // Only the two network IO codes mark the player offline; any other error sets it
                // back online.
                viewLogData.isOnline.value = error.errorCode !in NETWORK_ERRORS
                viewLogData.isErrorVisible.value = true
            }
            override fun onPlaybackStateChanged(playbackState: Int) {
                viewLogData.isEnded.value = playbackState == STATE_ENDED
                viewLogData.isLoading.value = playbackState == STATE_BUFFERING
                // READY marks the player ready, clears the error, restores online and stores the
                // clamped duration.
                if (playbackState == STATE_READY) {
                    viewLogData.isPlayerReady.value = true
                    viewLogData.isErrorVisible.value = false
                    viewLogData.isOnline.value = true
                    viewLogData.durationTime.longValue = player.duration.coerceAtLeast(0L)
                }
            }
        }
        player.addListener(listener)
        // The device's network: losing it marks the player offline.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = NetworkStateCallback { viewLogData.isOnline.value = it }
        // With no ConnectivityManager, only playback errors mark the player offline.
        connectivity?.registerDefaultNetworkCallback(network)
        // Unregistered before the release, so the callback stops writing into a state the player
        // has left.
        onDispose {
            connectivity?.unregisterNetworkCallback(network)
            player.removeListener(listener)
            holder.release()
        }
    }
    LaunchedEffect(holder) {
        while (true) {
            viewLogData.elapsedMillis.longValue = holder.player.currentPosition
            viewLogData.buffered.longValue = holder.player.bufferedPosition
            viewLogData.durationMillis.longValue = holder.player.duration.coerceAtLeast(0L)
            // UpdateValue gets the position every 500 ms while this is composed, paused or not.
            updateValue(holder.player.currentPosition)
            delay(500)
        }
    }
    val pageFullScreen = LocalPlayerFullScreen.current
    // Copies the player's full-screen flag to the page's; with no page (null), nothing is written.
    LaunchedEffect(viewLogData.isFullScreen.value) { pageFullScreen?.value = viewLogData.isFullScreen.value }
    // Back is taken only in full screen, where it runs the toggle; otherwise it passes on.
    BackHandler(viewLogData.isFullScreen.value, onLikeButtonClikc)
    // Rebuilt only when the holder or the toggle changes, so configUi keeps one scope.
    val scope = remember(holder, onLikeButtonClikc) { CorePlayerScope(viewLogData, holder, onLikeButtonClikc) }
    Box(modifier) {
        // Off screen only the view goes; the player is neither paused nor released here.
        if (isVisibleOnScreen) AndroidView(
            factory = { PlayerView(it).apply { useController = false; player = holder.player } },
            modifier = Modifier.fillMaxSize(),
        )
        scope.configUi()
    }
}

/** Playback errors of a lost connection (media3's network IO errors). */
private val NETWORK_ERRORS = setOf(
    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
)
