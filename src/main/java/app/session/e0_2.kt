package app.session

import com.google.android.gms.common.internal.E_2
import com.google.android.gms.internal.measurement.D_2
import p.z_2

/**
 * Cache of parsed EES configs keyed by app id; a miss loads the stored config from the database.
 */
class e0_2(@JvmField val g: g0_2) : z_2<String, D_2>(20) {

    /**
     * Returns null when the database has no stored config for key; otherwise parses it, stores it
     * with j1 and reads it back.
     */
    override fun a(key: String): D_2? {
        E_2.d(key)
        val owner = g
        owner.c1()
        E_2.d(key)
        val database = owner.v.w
        H1_2.P(database)
        val stored = database.j2(key) ?: return null
        val logger = (owner.e as m0_2).z
        m0_2.g(logger)
        logger.H.f(key, "Populate EES config from database on cache miss. appId")
        owner.j1(key, owner.k1(stored.v as ByteArray, key))
        val cache = owner.D
        // Copy the cached entries under the cache lock before reading the parsed config back.
        val snapshot = synchronized(cache.c) {
            // Sizing the copy to the entry count avoids rehashing while copying.
            val size = (cache.b.e as LinkedHashMap<*, *>).entries.size
            val map = LinkedHashMap<Any?, Any?>(size)
            for ((entryKey, entryValue) in (cache.b.e as LinkedHashMap<*, *>).entries) {
                map[entryKey] = entryValue
            }
            map
        }
        // Read from owner.D after j1 rather than from k1's return, so this is null if j1 stored
        // nothing under key.
        return snapshot[key] as D_2?
    }
}
