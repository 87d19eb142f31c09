package player.ui

import app.holder.Player
import app.holder.PlayerAudioController
import androidx.media3.common.MediaItem
import kotlinx.coroutines.delay
import player.state.ViewLogState

/** The ads observer's callbacks: an ad started, was skipped, completed, and its watch log. */
class AdsCallbacks(
    val onAdStart: (Any?) -> Unit,
    val onAdsSkipp: () -> Unit,
    val onAdComplete: (Any?) -> Unit,
    val onAdsWatchLog: (Any?) -> Unit,
)

/** Media id of an ad played before the content. */
const val AD_MEDIA_ID = "ad"

/**
 * Reports the player's ads to [callbacks] while the effect runs: an ad item starting, its position
 * and duration every second while it plays (watch log), and its completion (with the last position
 * and duration) when the player moves on from it to the content, or its skip.
 */
suspend fun ErrorPreviewLambda(player: Player, callbacks: AdsCallbacks) {
    val exo = (player as PlayerAudioController).player
    var last = 0L to 0L
    val listener = object : androidx.media3.common.Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val previous = exo.previousMediaItemIndex.takeIf { it >= 0 }?.let(exo::getMediaItemAt)
            if (mediaItem?.mediaId != AD_MEDIA_ID && previous?.mediaId == AD_MEDIA_ID && last.second <= 0) last = exo.duration to exo.duration
            if (mediaItem?.mediaId == AD_MEDIA_ID) callbacks.onAdStart(mediaItem)
            else if (previous?.mediaId == AD_MEDIA_ID) {
                // Only an automatic move on counts as completion; a seek or any other reason is
                // reported as a skip.
                if (reason == androidx.media3.common.Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) callbacks.onAdComplete(last)
                else callbacks.onAdsSkipp()
            }
        }
    }
    exo.addListener(listener)
    // An ad already current when the effect starts gets its start here, since no transition fires
    // for it.
    if (exo.currentMediaItem?.mediaId == AD_MEDIA_ID) callbacks.onAdStart(exo.currentMediaItem)
    try {
        while (true) {
            // Polled once a second; a paused ad logs nothing.
            delay(1000)
            if (exo.currentMediaItem?.mediaId == AD_MEDIA_ID && exo.isPlaying) {
                last = exo.currentPosition to exo.duration
                callbacks.onAdsWatchLog(last)
            }
        }
    } finally {
        // Cancelling the coroutine is the loop's only exit, and the listener is removed then.
        exo.removeListener(listener)
    }
}

/** An interaction shows the player's controls again. */
fun IndexChangeCollector(state: ViewLogState) {
    state.listening.value = true
}

/** The end roll is shown once the position reaches the end of the content. */
fun AdsTrackingCoroutine(state: ViewLogState, position: Long) {
    // A zero or unset duration never shows the end roll.
    if (state.durationMillis.value > 0 && position >= state.durationMillis.value) state.isEndRollShown.value = true
}
