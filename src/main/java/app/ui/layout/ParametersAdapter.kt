package app.ui.layout

import app.bridge.TaggedAdapter
import app.calratra.android.common.network.ApiResponse
import app.subscription.plan.ApiResponseMapperKt

/**
 * Wraps a single target whose type depends on which constructor built it; each method casts the
 * target to the type it needs and throws ClassCastException on a mismatch. The library roles the
 * shrinker merged in are in ParametersAdapter.library.kt.
 */
class ParametersAdapter(val target: Any) {

    /** A page of the contents of the character [characterId] from the CMS adapter, [limit] items from [offset]. */
    suspend fun fetchPage(characterId: String, limit: Int, offset: Int): Any? {
        val response = (target as TaggedAdapter).queryAsync(characterId, limit, offset) as ApiResponse<Any?>
        return ApiResponseMapperKt.transform(response, null) { it }
    }
}
