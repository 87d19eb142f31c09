/*
 * Preloads URLs strictly in order, turning each cached load task's listeners into a suspension
 * that ends when that task finishes.
 */
package app.preload

import android.content.Context
import fetching.UrlFetchCallable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import loading.TaskCache

class UrlPreloader(private val context: Context) {

    // Suspends until each URL's load task reports success or failure.
    suspend fun loadUrls(urls: List<String>) {
        urls.forEach { url ->
            suspendCancellableCoroutine<Unit> { cont ->
                val cacheKey = "url_$url"
                val task = TaskCache.cache(cacheKey, UrlFetchCallable(context, url, cacheKey, 1), null)
                task.addListener {
                    // isActive prevents a second resume and any resume after cancellation.
                    if (cont.isActive) cont.resume(Unit)
                }
                task.addFailureListener { error ->
                    if (cont.isActive)
                        // A failure propagates out of loadUrls, so later URLs in the list are not
                        // attempted.
                        cont.resumeWithException(error)
                }
            }
        }

    }
}
