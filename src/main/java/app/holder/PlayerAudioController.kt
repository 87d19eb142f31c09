package app.holder

import androidx.media3.exoplayer.ExoPlayer

/** Holds the ExoPlayer a screen plays with; release frees it. */
class PlayerAudioController(@JvmField val player: ExoPlayer) : Player {
    override fun release() = player.release()
}
