/*
 * Runs two loaders in parallel within the given scope, switches loading off once both finish, and
 * passes both Success payloads to combineAction in source order.
 */
package callback

import app.calratra.android.common.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.search.LoaderSuspendLambda
import search.OverlayTopContent
import app.search.SearchLambda
import app.search.SearchPairLambda
import app.search.SyncSuspendLambda

class ApiCombineHandler(
    private val loadingCallback: SearchLambda,
    private val combineAction: OverlayTopContent,
    private val firstSource: LoaderSuspendLambda,
    private val secondSource: SyncSuspendLambda,
    private val errorCallback: SearchPairLambda
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both sources run concurrently; the first error found is reported and stops the combine.
        val deferred = awaitAll(
            scope.async {
                firstSource()
            },
            scope.async {
                secondSource()
            }
        )
        // Loading is cleared before the error check, so it ends on every returned outcome.
        loadingCallback(false)
        deferred.forEach {
            if (it is ApiResponse.Error) {
                errorCallback(it.message, it.status)
                return
            }
        }
        // The casts rely on the loop above having returned on any Error; awaitAll keeps list
        // order, so index 0 is firstSource and 1 is secondSource.
        combineAction(
            (deferred[0] as ApiResponse.Success<Any>).data,
            (deferred[1] as ApiResponse.Success<Any>).data
        )
    }
}
