/*
 * Value type for memory cache lookups whose equality and hash code combine the key string with the
 * extras map, which is passed through immutableMapCopy at construction.
 */
package app.cache

import tls.immutableMapCopy

public class CacheKey(
    public val key: String,
    extras: Map<*, *>,
) {

    public val extras: Map<*, *> = immutableMapCopy(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheKey) {
            return key == other.key && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int =
        key.hashCode() * 31 + extras.hashCode()

    override fun toString(): String =
        "Key(key=$key, extras=$extras)"
}
