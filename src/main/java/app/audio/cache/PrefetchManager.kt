package app.audio.cache

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import androidx.media3.datasource.cache.SimpleCache
import java.util.concurrent.atomic.AtomicInteger

class PrefetchManager(
    context: Context
) {

    private val cache: SimpleCache = AudioCacheHolder.getOrCreateCache(context)

    private val batchSize: Int = 4

    /**
     * Returns the number of items loaded, from zero up to the item count.
     */
    suspend fun prefetch(items: List<String>): Int {
        val downloaded = AtomicInteger()
        coroutineScope {
            // Items run in batches of four; each batch must finish before the next starts.
            items.chunked(batchSize).forEach { batch ->

                batch.map { uri ->
                    async(Dispatchers.IO) {
                        try {
                            withContext(Dispatchers.IO) {
                                app.audio.cache.load(uri, cache)
                            }
                            // Only successful loads are counted (atomically: a batch loads on several threads); the count is the return value.
                            downloaded.incrementAndGet()
                        } catch (e: Exception) {
                            // A failed item is skipped and not counted
                        }
                    }
                }.awaitAll()

            }
        }

        return downloaded.get()
    }
}
