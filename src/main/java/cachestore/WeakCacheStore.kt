package cachestore

import coil3.Image
import coil3.memory.MemoryCache
import java.lang.ref.WeakReference

/** Images held only weakly, so a value lives while something else still uses it. */
class WeakCacheStore {
    private val entries = HashMap<MemoryCache.Key, WeakReference<MemoryCache.Value>>()

    @Synchronized
    fun set(key: MemoryCache.Key, image: Image, extras: Map<String, Any>, size: Long) {
        // Once nothing else holds the value, get returns null even though the key stays in the
        // map.
        entries[key] = WeakReference(MemoryCache.Value(image, extras))
    }

    @Synchronized
    fun get(key: MemoryCache.Key): MemoryCache.Value? = entries[key]?.get()
}
