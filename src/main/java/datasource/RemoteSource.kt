package datasource

import app.calratra.android.common.network.ApiResponse

/** A remote data source: [api] fetches one item by its two keys. */
class RemoteSource(val api: Api) {
    /**
     * The item comes back untyped as Any?, so callers cast it themselves.
     */
    interface Api {
        suspend fun fetch(first: String, second: String): ApiResponse<Any?>
    }
}
