package player2

import android.content.Context
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.audio.cache.AudioCacheHolder
import app.audio.cache.PrefetchManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern
import app.player.ads.TrackListLoader
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaPlayerController(val prefetchManager: PrefetchManager?, val context: Context) : AssistanceComponent {
    var tempFile: File? = null
    var player: ExoPlayer? = null
    var playing: Boolean = false

    /**
     * Starts playback unless a non-forced call arrives while a forced one is playing; any earlier
     * player and temp file are released first. [onSuccess] runs once the clip starts; [onError]
     * runs when it ends or fails, after the player and temp file are dropped.
     */
    fun play(url: String, onSuccess: () -> Any?, onError: () -> Any?, force: Boolean) {
        if (!force && playing) return;
        release(true)
        // Only a forced play marks playing, so a later non-forced play or release cannot interrupt
        // it.
        playing = force
        // Strings starting with http, https, ftp or www, in any case, are streamed; everything
        // else goes to the base64 branch.
        val httpsPattern = Pattern.compile("^(https?://|ftp://|www\\.)", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE);

        // Remote addresses are streamed through the cache; anything else is treated as base64 audio data.
        if (httpsPattern.matcher(url).find()) {
            val finishError = FailureHandler(this, onError, 0);
            val mediaItemSource = MediaItem.fromUri(url)
            val cache = AudioCacheHolder.getOrCreateCache(context)
            // Playback reads what the prefetch wrote and streams the rest without writing it.
            val sourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            val playerBuilder = ExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(context).setDataSourceFactory(sourceFactory))
            val player = playerBuilder.build()
            player.setMediaItem(mediaItemSource)
            player.prepare()
            player.setPlayWhenReady(true)


            player.addListener(TrackListLoader(onSuccess, player, finishError, 2))
            this.player = player
        } else {
            val finishError = FailureHandler(this, onError, 1)
            try {
                // For a data URL such as "data:audio/wav;base64,AAAA" only the text after the
                // comma is decoded.
                val base64 = if (url.contains(",")) url.substringAfter(",") else url;
                val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
                tempFile = writeTempFile(decodedBytes)
                val mediaItem =
                    MediaItem.fromUri(
                        FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.fileprovider", tempFile!!
                        )
                    )
                prepare(mediaItem, onSuccess, finishError)
            } catch (e: Exception) {
                // Bad base64, a failed write or a missing file provider entry all end in the error
                // callback rather than an exception.
                finishError()
            }
        }
    }

    fun prepare(
        mediaItem: MediaItem,
        onSuccess: () -> Any?,
        onError: FailureHandler
    ) {
        val player = ExoPlayer.Builder(context).build()
        // Default attributes, with the player handling audio focus.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)

        player.setMediaItem(mediaItem)
        player.prepare()
        player.setPlayWhenReady(true)
        player.addListener(
            TrackListLoader(
                onSuccess,
                player,
                onError,
                1
            )
        )
        this.player = player
    }

    @Throws(IOException::class)
    fun writeTempFile(data: ByteArray): File =
        File(context.cacheDir, "temp_audio_${System.currentTimeMillis()}.wav").apply {
            FileOutputStream(this).use { it.write(data); it.flush() }
        }

    /**
     * A non-forced release leaves forced playback running; otherwise the player and temp file are
     * dropped and playing is reset.
     */
    fun release(force: Boolean) {
        if (!force && playing) return;
        playing = false;
        player?.release();
        player = null;
        tempFile?.apply { if (exists()) delete() };
        tempFile = null
    }

    /**
     * Fetches each Lottie animation into Lottie's composition and network caches, under the key
     * the Compose Lottie views read a URL with; a failed fetch is left out.
     */
    suspend fun preload(urls: List<String>) = withContext(Dispatchers.IO) {
        urls.forEach { LottieCompositionFactory.fromUrlSync(context, it) }
    }
}
