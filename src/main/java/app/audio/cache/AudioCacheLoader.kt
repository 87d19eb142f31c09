package app.audio.cache

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache

/** Downloads [uri] whole into [cache] (parts already cached are kept); throws when the load fails. */
internal fun load(uri: String, cache: SimpleCache) {
    val dataSource = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        .createDataSource()
    // Blocks until the whole resource is cached, so it must run off the main thread; no progress
    // is reported.
    CacheWriter(dataSource, DataSpec(Uri.parse(uri)), null, null).cache()
}
