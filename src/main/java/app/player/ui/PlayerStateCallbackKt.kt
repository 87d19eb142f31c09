/*
 * Connects player state to callbacks: a remembered updater holds the ready, error, ended and
 * status handlers, and one coroutine feeds it from the player while reporting progress separately.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.holder.Player

@Composable
fun PlayerStateCallback(
    player: Player,
    onReadyState: (ready: Boolean) -> Unit,
    onErrorState: (error: MediaError?) -> Unit,
    onEndedState: () -> Unit,
    onStatusChange: (status: PlayerStatus) -> Unit = {},
    onProgressChange: (progress: Duration) -> Unit = {}
) {
    // Created only on first composition, so callbacks passed in later recompositions do not
    // replace the ones captured here.
    val updater = remember {
        PlayerStateUpdater(
            onReadyState = onReadyState,
            onErrorState = onErrorState,
            onEndedState = onEndedState,
            onStatusChange = onStatusChange
        )
    }

    // Started once for the lifetime of this composition
    LaunchedEffect(Unit) {
        runPlayerStateUpdates(
            player = player,
            updater = updater,
            onProgressChange = onProgressChange
        )
    }
}
