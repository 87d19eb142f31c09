/*
 * Creates DownloadHelper objects, each with its own CacheStore of the requested capacity and the
 * given loader, all sharing one static SessionCache built at class load.
 */
package app.resource;

import app.download.helper.DownloadHelper;

import app.session.SessionCache;

import cache.CacheStore;

public abstract class CacheFactory {
    public static final SessionCache defaultCache;

    static {
        defaultCache = new SessionCache(13);
    }

    public static DownloadHelper create(int capacity, ValueProvider loader) {
        return new DownloadHelper(new CacheStore(capacity), loader, defaultCache);
    }
}
