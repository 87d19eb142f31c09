/*
 * Pairs a cached image with its extras map, which is passed through immutableMapCopy at
 * construction; two values are equal only when both image and extras are equal, and hashCode mixes
 * the same two fields.
 */
package app.cache

import image.AdsTrackingCoroutine
import tls.immutableMapCopy

public class CacheValue(
    public val image: AdsTrackingCoroutine,
    extras: Map<*, *>,
) {

    public val extras: Map<*, *> = immutableMapCopy(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CacheValue) {
            return image == other.image && extras == other.extras
        }
        return false
    }

    override fun hashCode(): Int =
        image.hashCode() * 31 + extras.hashCode()

    override fun toString(): String =
        "Value(image=$image, extras=$extras)"
}
