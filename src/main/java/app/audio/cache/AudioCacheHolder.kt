/*
 * Lazily builds one shared SimpleCache in the app cache directory and hands that same instance to
 * every caller.
 */
package app.audio.cache

import android.content.Context
import java.io.File
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

object AudioCacheHolder {
    private var cache: SimpleCache? = null

    /**
     * Synchronized so concurrent first calls cannot both see null and build two caches.
     */
    @Synchronized
    fun getOrCreateCache(context: Context): SimpleCache {
        if (cache == null) {
            // Nothing is ever evicted, so the cache has no size limit.
            val evictor = NoOpCacheEvictor()
            val file = File(context.cacheDir, "assistance_audio_cache")
            val provider = StandaloneDatabaseProvider(context.applicationContext)

            cache = SimpleCache(file, evictor, provider)
        }
        return cache!!
    }
}
