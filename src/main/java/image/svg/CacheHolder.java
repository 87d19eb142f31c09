/*
 * Shares one static LRU cache that holds at most twenty entries.
 */
package image.svg;

import androidx.collection.LruCache;

public abstract class CacheHolder {

    public static final LruCache cache = new LruCache(20);
}
