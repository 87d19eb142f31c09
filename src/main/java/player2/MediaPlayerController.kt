package player2

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import b0.I_2
import app.audio.cache.AudioCacheHolder
import app.audio.cache.PrefetchManager
import E0.o_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.regex.Pattern
import app.subtitle.A_2
import app.subtitle.B_2
import app.subtitle.G_2
import app.subtitle.x_2
import app.subtitle.y_2
import app.subtitle.z_2
import M0.s
import app.player.ads.TrackListLoader
import poster.PdpPlayerPosterKt
import q0.q_2
import q8.f0_2
import app.util.D_2
import app.util.m_2

class MediaPlayerController(val prefetchManager: PrefetchManager?, val context: Context) : AssistanceComponent {
    var tempFile: File? = null
    var player: D_2? = null
    var playing: Boolean = false

    /**
     * Starts playback unless a non-forced call arrives while a forced one is playing; any earlier
     * player and temp file are released first.
     */
    fun play(url: String, onSuccess: () -> Unit, onError: () -> Unit, force: Boolean) {
        if (!force && playing) return;
        release(false)
        // Only a forced play marks playing, so a later non-forced play or release cannot interrupt
        // it.
        playing = force
        // Strings starting with http, https, ftp or www, in any case, are streamed; everything
        // else goes to the base64 branch.
        val httpsPattern = Pattern.compile("^(https?://|ftp://|www\\.)", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE);

        // Remote addresses are streamed through the cache; anything else is treated as base64 audio data.
        if (httpsPattern.matcher(url).find()) {
            val finishError = FailureHandler(this, onError, 0);
            val playbackProperties = s()
            val streamKeys: List<Nothing> = Collections.emptyList()
            val emptyTracks = f0_2.y
            val extractorConfig = y_2()
            val timeShiftConfig = B_2.a
            val parse = Uri.parse(url)
            val mediaItemConfig =
                if (parse != null) A_2(parse, null, null, null, streamKeys, emptyTracks, -9223372036854775807L) else null
            val mediaItemSource =
                app.subtitle.D_2("", x_2(playbackProperties), mediaItemConfig, z_2(extractorConfig), G_2.y, timeShiftConfig)
            val cache = AudioCacheHolder.getOrCreateCache(context)
            val poster = PdpPlayerPosterKt(4)
            val sourceFactory = B0.c_2()
            sourceFactory.x = q_2()
            sourceFactory.w = cache
            sourceFactory.y = poster
            sourceFactory.v = true
            sourceFactory.e = 2
            val playerBuilder = m_2(context)

            val factoryHolder = o_2(I_2(context, 20))
            factoryHolder.b = sourceFactory
            val builder = sourceFactory
            val factory = factoryHolder.a
            // Swapping in the data source factory clears both cached maps so entries built with
            // the old factory are not reused.
            if (builder != factory.y) {
                factory.y = builder
                (factory.v as HashMap<*, *>).clear()
                (factory.x as HashMap<*, *>).clear()
            }
            n0.b_2.j(!playerBuilder.s)
            playerBuilder.d = E0.n_2(factoryHolder, 1)
            val player = playerBuilder.a()
            player.X0(mediaItemSource)
            player.A1()
            player.H1(true)


            player.F.a(TrackListLoader(onSuccess, player, finishError, 2))
            this.player = player
        } else {
            val finishError = FailureHandler(this, onError, 1)
            try {
                // For a data URL such as "data:audio/wav;base64,AAAA" only the text after the
                // comma is decoded.
                val base64 = if (rb.o_2.e0(url, ",", false)) rb.o_2.E0(url, ",") else url;
                val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
                tempFile = writeTempFile(decodedBytes)
                val mediaItem =
                    app.subtitle.D_2.a(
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
        mediaItem: app.subtitle.D_2,
        onSuccess: () -> Unit,
        onError: FailureHandler
    ) {
        val player = m_2(context).a()
        val audioAttributes = k0.f_2.b
        player.R1();

        val isSameAudioAttributions = player.y0;

        // Audio attributes, focus and the play-when-ready state are only reapplied when the y0
        // flag is not set.
        if (!isSameAudioAttributions) {
            if (!n0.u_2.a(player.s0, audioAttributes)) {
                player.s0 = audioAttributes;
                player.E1(1, 3, audioAttributes);
                player.F.c(20, r1.a_2(7))
            }

            val audioFocusManager = player.U;
            audioFocusManager.b(audioAttributes);
            player.B.a(audioAttributes);
            val will = player.s1()
            val intValue = audioFocusManager.d(player.t1(), will)
            player.O1(
                intValue,
                if (will && intValue != 1) 2 else 1,
                will
            );

            player.F.b();
        }


        player.X0(mediaItem)
        player.A1()
        player.H1(true)
        player.F.a(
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
        player?.B1();
        player = null;
        tempFile?.apply { if (exists()) delete() };
        tempFile = null
    }
}
