package repository

import app.calratra.android.common.network.ApiResponse

/** Loads one result from its source. */
interface Loader {
    /**
     * The data is untyped, so the caller casts it to the type it expects.
     */
    suspend fun load(): ApiResponse<Any?>
}
