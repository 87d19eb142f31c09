package player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.holder.Player
import player.state.ViewLogState

/**
 * A collection of composable functions for observing various state changes in the PDP player.
 * These observers react to changes in player state (ViewLogState) and trigger callbacks for UI updates or side effects.
 *
 * @see ViewLogState For the underlying state management.
 */

/**
 * Composable to observe advertisement-related state changes and handle various ad events.
 *
 * @param player The player instance to track events from.
 * @param onAdStart Callback triggered when an ad starts.
 * @param onAdsSkipp Callback triggered when an ad is skipped.
 * @param onAdComplete Callback triggered when an ad completes playback.
 * @param onAdsWatchLog Callback triggered for tracking ad watch log events.
 */
@Composable
fun ViewLogState.AdsStateCallBack(
    player: Player,
    onAdStart: (Any?) -> Unit,
    onAdsSkipp: () -> Unit,
    onAdComplete: (Any?) -> Unit,
    onAdsWatchLog: (Any?) -> Unit,
) {
    // remember has no keys, so these callbacks are captured on first composition only; lambdas
    // passed on later recompositions are never used here.
    val callbacks = remember {
        AdsCallbacks(
            onAdStart = onAdStart,
            onAdComplete = onAdComplete,
            onAdsSkipp = onAdsSkipp,
            onAdsWatchLog = onAdsWatchLog
        )
    }

    // Keyed on Unit, this effect starts once per entry into composition and is only restarted if
    // the composable leaves and re-enters.
    LaunchedEffect(Unit) {
        ErrorPreviewLambda(
            player,
            callbacks = callbacks
        )
    }
}

/**
 * Observes the network state and reports a lost connection.
 *
 * @param isOnline Current connectivity state.
 * @param onInternetLose Callback triggered when the connection is lost.
 */
@Composable
fun ViewLogState.ObserveNetworkState(
    isOnline: Boolean,
    onInternetLose: () -> Unit,
) {

    // Tracks the newest callback without restarting the effect, so only a change in isOnline
    // relaunches it.
    val latestOnInternetLose = rememberUpdatedState(onInternetLose)

    // A new launch happens on each connectivity flip, cancelling the previous one.
    LaunchedEffect(isOnline) {
        DurationCheck(isOnline, this@ObserveNetworkState, latestOnInternetLose, null).invokeSuspend(Unit)
    }
}


/**
 * Observes changes in interaction count.
 */
@Composable
fun ViewLogState.ObserveVisibility() {
    // Restarts whenever interactionCount changes; the same value twice in a row does not relaunch.
    LaunchedEffect(interactionCount.value) {
        IndexChangeCollector(this@ObserveVisibility)
    }
}

/**
 * Observes changes in the player's duration time.
 *
 * @param onUpdateDurationTime Callback triggered when duration time updates.
 */
@Composable
fun ViewLogState.PDPPlayerDurationTimeObserver(onUpdateDurationTime: (Any?) -> Unit) {

    // The effect reads the latest callback while restarting only when durationTime changes.
    val currentOnUpdateDurationTime = rememberUpdatedState(onUpdateDurationTime)

    LaunchedEffect(durationTime.value) {
        StateUpdater(this@PDPPlayerDurationTimeObserver, currentOnUpdateDurationTime, null).invokeSuspend(Unit)
    }
}

/**
 * Observes the end-roll state; the effect only runs while no end-roll state is set
 * and the end roll has not been shown yet.
 *
 * @param position Current playback position.
 * @param endRoll End-roll state.
 */
@Composable
fun ViewLogState.PDPPlayerEndRollObserver(
    position: Long,
    endRoll: Boolean?,
) {
    // All three must hold: playback has advanced past zero, no end-roll state is given, and the
    // end roll has not been shown. A position of 0 or any non-null endRoll keeps the effect out of
    // composition.
    val shouldShowEndRoll = position > 0 &&
            (endRoll == null) &&
            isEndRollShown.value.not()

    // When this turns false the LaunchedEffect leaves composition and its running coroutine is
    // cancelled.
    if (shouldShowEndRoll) {
        // Keyed on position, so every position update cancels and relaunches the coroutine while
        // the condition holds.
        LaunchedEffect(position) {
            AdsTrackingCoroutine(this@PDPPlayerEndRollObserver,position)
        }

    }

}

/**
 * Observes the player's "end" state to trigger completion callbacks.
 *
 * @param onEnd Callback triggered when playback reaches the end.
 */
@Composable
fun ViewLogState.PDPPlayerEndedObserver(onEnd: () -> Unit) {

    // Keeps onEnd current so swapping the lambda does not relaunch the effect.
    val currentOnEnd = rememberUpdatedState(onEnd)

    LaunchedEffect(isEnded.value) {
        FlagTriggerAction(this@PDPPlayerEndedObserver, currentOnEnd, null).invokeSuspend(Unit)
    }
}

/**
 * Observes the player's "like" state and updates UI accordingly.
 *
 * @param isLiked Current like state of the video.
 */
@Composable
fun ViewLogState.PDPPlayerLikeObserver(isLiked: Boolean?) {
    // A null isLiked is a distinct key, so moving between null, true and false each relaunches the
    // effect.
    LaunchedEffect(isLiked) {
        ResetFlagAction(isLiked, this@PDPPlayerLikeObserver, null).invokeSuspend(Unit)
    }
}

/**
 * Observes mute state changes to trigger mute/unmute callbacks.
 *
 * @param onchangePlayerMuteState Callback triggered when mute state changes.
 */
@Composable
fun ViewLogState.PDPPlayerMuteControllerObserver(onchangePlayerMuteState: () -> Unit) {

    // Only isMuted changes restart the effect; the callback itself is read fresh each time.
    val currentOnchangePlayerMuteState = rememberUpdatedState(onchangePlayerMuteState)

    LaunchedEffect(isMuted.value) {
        InvokeStateAction(currentOnchangePlayerMuteState, null).invokeSuspend(Unit)
    }
}

/**
 * Observes playing state changes to trigger play/pause callbacks.
 *
 * @param onPlay Callback triggered when playback starts.
 * @param onPause Callback triggered when playback pauses.
 */
@Composable
fun ViewLogState.PDPPlayerPlayingStateObserver(
    onPlay: () -> Unit,
    onPause: () -> Unit
) {

    // Both callbacks are tracked so the effect keyed on isPlaying always invokes the latest ones.
    val currentOnPlay = rememberUpdatedState(onPlay)
    val currentOnPause = rememberUpdatedState(onPause)

    LaunchedEffect(isPlaying.value) {
        ConditionalAction(this@PDPPlayerPlayingStateObserver, currentOnPlay, currentOnPause, null).invokeSuspend(Unit)
    }
}

/**
 * Observes changes to the player's stream link and triggers preparation callbacks.
 *
 * @param playerStreamLink URL of the video stream to be played.
 * @param onPreparePlayer Callback triggered when player preparation begins.
 */
@Composable
fun ViewLogState.PDPPlayerPrepareObserver(
    playerStreamLink: String,
    onPreparePlayer: () -> Unit
) {

    val currentOnPreparePlayer = rememberUpdatedState(onPreparePlayer)

    // Relaunches only when the stream link string differs; recomposing with the same link does not
    // prepare again.
    LaunchedEffect(playerStreamLink) {
        StateInvokeAction(currentOnPreparePlayer, null).invokeSuspend(Unit)
    }
}
