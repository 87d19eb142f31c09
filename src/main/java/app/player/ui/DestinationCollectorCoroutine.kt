/*
 * Builds a coroutine block that attaches playback listeners to a player. invoke only returns the
 * suspend lambda; the work happens when a scope runs it. The owner is cast to
 * PlayerAudioController at that point, so any other Player type throws ClassCastException.
 */
package app.player.ui

import app.holder.FormatLogger
import app.holder.Player
import app.holder.PlayerAudioController
import app.player.ads.TrackListLoader
import kotlinx.coroutines.CoroutineScope

class DestinationCollectorCoroutine(
    private val owner: Player,
    private val callBack: SubDubCardUpdater,
    private val contentTransform: (String) -> Unit,
) {

    // Coroutine body: binds the track list loader and the format logger to the owner's player.
    operator fun invoke(): suspend CoroutineScope.() -> Unit = {
        (owner as PlayerAudioController).run {
            // Thanks to also, the same loader instance is both kept in eventBinding and registered
            // with player.addListener.
            eventBinding = TrackListLoader(
                player = player,
                callBack = this@DestinationCollectorCoroutine.callBack,
                listener = playerListener,
            ).also(player::addListener)
            player.addAnalyticsListener(
                FormatLogger(
                    contentTransform = { path -> this@DestinationCollectorCoroutine.contentTransform(path) }
                )
            )
        }
    }
}
