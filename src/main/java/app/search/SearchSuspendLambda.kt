/*
 * Reads the first value of the fetched flow as a Boolean and compares it with the current isAdmin.
 * SearchLambda then stores that value as LoadedState when it differs and as SuccessResult
 * otherwise. Finally it launches ApiCombineHandler with the loader, syncer, overlay and error
 * callback, using an AdsTrackingStarter handler.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SearchSuspendLambda(private val owner: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = scope.async(block = FetchSuspendLambda(owner)).await()
        val enabled = flow.first() as Boolean
        val changed = enabled != (owner.uiState.value.data as SearchUiState?)?.isAdmin
        val loader = LoaderSuspendLambda(owner)
        val syncer = SyncSuspendLambda(owner)
        val overlay = OverlayTopContent(owner)
        val update = SearchLambda(0, owner, enabled, changed)
        val onError = SearchPairLambda(changed, owner, 0)
        val handler = AdsTrackingStarter(onError)
        update.invoke(true)
        scope.launch(handler, block = ApiCombineHandler(update, overlay, loader, syncer, onError, null))
    }
}
