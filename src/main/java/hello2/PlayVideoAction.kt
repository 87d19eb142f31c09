/*
 * Starts playback of a downloaded hello video on a given player holder. Invoking it attaches a
 * TrackListLoader that joins the holder's listener with a new PlaybackListener, then loads the
 * video's path as a media item and prepares the player from the start.
 */
package hello2

import android.net.Uri
import androidx.compose.runtime.State
import androidx.media3.common.MediaItem
import app.calratra.android.core.services.downloadManager.model.DownloadFileType
import app.calratra.android.core.services.downloadManager.model.DownloadHelloVideoModel
import app.player.ads.TrackListLoader
import app.holder.Player
import app.holder.PlayerAudioController
import playback.PlaybackListener
import playerstate.CorePlayerState
import java.io.File

class PlayVideoAction(
    private val helloPlayerHolder: Player,
    private val helloVideo: DownloadHelloVideoModel,
    private val isMute: Boolean,
    private val corePlayerState: CorePlayerState,
    private val onSkip: State<() -> Unit>,
) {
    operator fun invoke() {
        // The cast throws ClassCastException if the holder is not a PlayerAudioController.
        val playerHolder: PlayerAudioController = (helloPlayerHolder as PlayerAudioController)
        val eventState = playerHolder.playerListener
        val player = playerHolder.player
        val event =
            PlaybackListener(helloPlayerHolder, isMute, corePlayerState, onSkip)
        // The binding is registered on the player and kept on the holder.
        playerHolder.eventBinding = TrackListLoader(player, eventState, event).also {
            player.addListener(it)
        }
        // URI paths are parsed as given, while FILE paths are first turned into a file URI. Both
        // then seek to 0 before prepare so playback begins at the start.
        when (helloVideo.type) {
            DownloadFileType.URI -> {
                val mediaItem = MediaItem.fromUri(Uri.parse(helloVideo.path))
                player.setMediaItem(mediaItem)
                player.seekTo(0)
                player.prepare()
            }

            DownloadFileType.FILE -> {
                val file = File(helloVideo.path)
                val mediaItem = MediaItem.fromUri(Uri.fromFile(file))
                player.setMediaItem(mediaItem)
                player.seekTo(0)
                player.prepare()
            }

        }
    }
}
