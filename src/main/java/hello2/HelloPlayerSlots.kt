package hello2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import app.calratra.android.core.services.downloadManager.model.DownloadHelloVideoModel
import app.holder.Player
import app.holder.PlayerAudioController
import playerstate.CorePlayerState

/** The hello player draws no poster, error or controller: only the video and its skip button. */
object ErrorPreviewLambda {
    /**
     * Empty lambdas shared by every hello player, so these slots draw nothing.
     */
    val posterContent: @Composable () -> Unit = {}
    val errorContent: @Composable () -> Unit = {}
    val controllerContent: @Composable () -> Unit = {}
}

/**
 * The hello player's content slot: starts [helloVideo] on the player (again when the video
 * changes, dropping the earlier binding) and plays only while the intro isn't finished.
 */
fun SetupLambda(
    player: Player,
    onSkipState: State<() -> Unit>,
    isMute: Boolean,
    helloVideo: DownloadHelloVideoModel,
    isFinishedState: MutableState<Boolean>,
    corePlayerState: CorePlayerState,
): @Composable () -> Unit = {
    DisposableEffect(player, helloVideo) {
        // The trailing () runs the action at once, inside the effect.
        PlayVideoAction(player, helloVideo, isMute, corePlayerState, onSkipState)()
        onDispose {
            // Any player that isn't a PlayerAudioController throws here when the effect is
            // disposed.
            val holder = player as PlayerAudioController
            // The listener is removed before the binding is cleared, so a key change leaves no
            // stale listener on the player.
            holder.eventBinding?.let(holder.player::removeListener)
            holder.eventBinding = null
            holder.player.stop()
        }
    }
    SideEffect { corePlayerState.playWhenReady.value = !isFinishedState.value }
}

/**
 * Navigation callbacks of the hello player, by kind: 0 (screen paused) and 2 (screen left) mark the
 * intro finished, 1 (screen resumed) plays it again.
 */
class AppComponent(private val isFinishedState: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 1 clears the flag; every other kind, not just 0 and 2, sets it.
        isFinishedState.value = kind != 1
    }
}
