/*
 * Composable observers that connect an assistance screen's player callbacks to Compose effects and
 * the Android lifecycle. The callback-taking observers wrap their lambdas in rememberUpdatedState,
 * so long-lived effects always call the newest lambda without restarting. The volume observer
 * keeps a resumed flag, set by a LifecycleEventHandler, and restarts its effect each time that
 * flag flips. The released observer calls its destroy callback once the released flag is true.
 */
package app.player.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.assistance.ui.AssistanceScreen
import app.holder.Player
import effects.EffectLambda

@Composable
internal fun AssistanceScreen.CorePlayerLifeCycleObserver(
    onHandlePause: () -> Unit,
    onHandleResume: () -> Unit,
) {
    // The State wrappers keep their identity across recompositions, so the effect below reads
    // fresh lambdas without being rebuilt.
    val currentOnHandleResume = rememberUpdatedState(onHandleResume)
    val currentOnHandlePause = rememberUpdatedState(onHandlePause)
    val lifeCycleOwner = rememberUpdatedState(androidx.compose.ui.platform.LocalLifecycleOwner.current)
    // All State keys are stable, so in practice only a change of the screen receiver creates a new
    // EffectLambda.
    val lifecycleEffect = remember(currentOnHandlePause, this, currentOnHandleResume, lifeCycleOwner) {
        EffectLambda(lifeCycleOwner, this, currentOnHandlePause, currentOnHandleResume)
    }
    // Keyed on Unit, so the effect starts once when this enters composition and is disposed when
    // it leaves.
    DisposableEffect(Unit, lifecycleEffect)
}

@Composable
internal fun AssistanceScreen.CorePlayerTimeLabelObserver(
    onPlayerCurrentPositionChange: () -> Unit,
) {
    val currentOnPositionChange = rememberUpdatedState(onPlayerCurrentPositionChange)
    // Keyed on Unit, so polling starts once; the endless loop stops only when leaving composition
    // cancels this coroutine.
    LaunchedEffect(Unit) {
        PositionPoller(screen = this@CorePlayerTimeLabelObserver, onTick = currentOnPositionChange)
    }
}

@Composable
internal fun AssistanceScreen.ObserveVolumeToUnmutePlayer(
    player: Player,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Tracks whether the lifecycle is currently resumed
    val isResumedState = remember { mutableStateOf(true) }
    // Keyed on the owner, so a new owner gets its own observer and the old one is removed.
    DisposableEffect(lifecycleOwner) {
        // Kind 0 writes true only on ON_RESUME; ON_PAUSE or any later event writes false.
        val observer = LifecycleEventHandler(isResumedState, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    val isResumed = isResumedState.value
    val volumeEffect = remember(this, player, context) {
        EffectLambda(context, isResumedState, this, player, 2)
    }
    // Using isResumed as a key restarts the volume effect on every resume/pause flip.
    DisposableEffect(isResumed, volumeEffect)
}

@Composable
internal fun PlayerReleasedObserver(isReleased: Boolean, onDestroy: () -> Unit) {
    val currentOnDestroy = rememberUpdatedState(onDestroy)
    // A false-to-true change runs the callback once; true at first composition runs it right away,
    // and false does nothing.
    LaunchedEffect(isReleased) {
        if (isReleased) {
            currentOnDestroy.value()
        }
    }
}
