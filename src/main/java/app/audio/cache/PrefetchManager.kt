package app.audio.cache

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import r0.t_2
import ub.b_2

class PrefetchManager(
    context: Context
) {

    private val cache: t_2 = AudioCacheHolder.getOrCreateCache(context)

    private val batchSize: Int = 4

    /**
     * Returns the number of items loaded, from zero up to the item count.
     */
    suspend fun prefetch(items: b_2<String>): Int {
        var downloaded = 0
        coroutineScope {
            // Items run in batches of four; each batch must finish before the next starts.
            items.chunked(batchSize).forEach { batch ->

                batch.map { uri ->
                    async(Dispatchers.IO) {
                        try {
                            withContext(Dispatchers.IO) {
                                app.audio.cache.load(uri, cache)
                            }
                            // Only successful loads are counted; the count is the return value.
                            downloaded++
                        } catch (e: Exception) {
                            // A failed item is skipped and not counted
                        }
                    }
                }.awaitAll()

            }
        }

        return downloaded
    }
}
