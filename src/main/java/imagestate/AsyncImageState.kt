package imagestate

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest

/** Loads images ahead of time through the app's [imageLoader], so later screens find them cached. */
class AsyncImageState {
    /**
     * Both must be set before load runs; lateinit throws otherwise.
     */
    lateinit var context: Context
    lateinit var imageLoader: ImageLoader

    /** Fetches [url] into the memory and disk caches under [key]; a failed fetch stays uncached. */
    suspend fun load(url: String, key: String) {
        // One key serves both caches, so a later request must use the same key to hit either.
        imageLoader.execute(ImageRequest.Builder(context).data(url).memoryCacheKey(key).diskCacheKey(key).build())
    }
}
