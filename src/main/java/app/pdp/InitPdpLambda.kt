/*
 * Starts the page by awaiting the details load and treating its result as a series id. A SERIES
 * page with a non-empty id hands it to a continuation launched in the view model's scope. Any
 * other page is reset, refreshed and initialized, then its token request runs on the view model's
 * scope with loading switched on.
 */
package app.pdp

import androidx.lifecycle.viewModelScope
import app.calratra.android.domain.common.model.content.MediaHierarchyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun CoroutineScope.initPdpLambda(viewModel: PdpViewModel) {
    val result = async { loadDataLambda(viewModel) }
    // The cast expects a nullable string; a null or empty id always takes the else branch.
    val seriesId = result.await() as String?
    if (viewModel.getHierarchyType() == MediaHierarchyType.SERIES.key
        && !seriesId.isNullOrEmpty()
    ) {
        // Launched on viewModelScope, so this function returns without waiting for the
        // continuation.
        viewModel.viewModelScope.launch {
            confirmAsyncContinuation(viewModel, seriesId)
        }
    } else {
        viewModel.reloadInitial()
        viewModel.refreshPdp()
        viewModel.initialize()
        val request = loadTokenContinuation(viewModel)
        val scope = viewModel.viewModelScope
        val context = scope.adsTrackingScope("scope")
        context.itemsUpdate(viewModel)
        context.onLoading(true)
        scope.launch(callback.AdsTrackingStarter()) {
            context.apiCallHandler(request)
        }
    }
}
