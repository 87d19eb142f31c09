package playback

import player2.AssistanceComponent
import player2.MediaPlayerController

/**
 * stopPlayback expects a MediaPlayerController; any other AssistanceComponent fails the cast.
 */
object PlaybackUtils {
    /**
     * Stops the clip [player] is playing and drops its player; a forced clip keeps playing, as
     * a non-forced release leaves it (see [MediaPlayerController.release]).
     */
    fun stopPlayback(player: AssistanceComponent) {
        (player as MediaPlayerController).release(false)
    }
}
