package memorycache

import coil3.Image
import coil3.memory.MemoryCache

/** A memory cache level for images: keys to values, with a size in bytes to trim to. */
interface MemoryCacheStore {
    val size: Long
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun set(key: MemoryCache.Key, image: Image, extras: Map<String, Any>, size: Long)
    fun remove(key: MemoryCache.Key): Boolean
    /**
     * The size argument uses the same byte unit as size.
     */
    fun trimToSize(size: Long)
    fun clear()
}
