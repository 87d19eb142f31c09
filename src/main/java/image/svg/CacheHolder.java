package image.svg;

import cache.LruCache;

public abstract class CacheHolder {

    /**
     * The field is static, so every caller shares this one cache.
     */
    public static final LruCache cache = new LruCache((Object) null, 20);
}
