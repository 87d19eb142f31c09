package app.audio.cache

import android.content.Context
import java.io.File
import r0.q_2
import r0.t_2

/**
 * One cache per process: every caller shares the same instance, so its folder and database are
 * opened once.
 */
object AudioCacheHolder {
    private var cache: t_2? = null

    /**
     * Synchronized so two threads calling first cannot each build a cache over the same folder.
     */
    @Synchronized
    fun getOrCreateCache(context: Context): t_2 {
        if (cache == null) {
            val evictor = q_2()
            val file = File(context.cacheDir, "assistance_audio_cache")
            val provider = p0.a_2(context.applicationContext, "exoplayer_internal.db", null, 1)

            cache = t_2(file, evictor, provider)
        }
        return cache!!
    }
}
