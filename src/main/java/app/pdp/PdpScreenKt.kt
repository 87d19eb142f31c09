/*
 * Renders the detail page from the view model's state and loading flows as an error view, a
 * centred spinner or the full content. Player readiness lives in remembered state that the player
 * release callbacks flip, and it reaches the content together with the player error state. The
 * list scroll state is remembered here, so it survives recomposition while content shows.
 */
package app.pdp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel

import app.calratra.android.core.utils.model.AssistantStateType
import q2.baseAssistanceStateBinder
import app.state.Error
import callbacks.ItemCallback
import app.calratra.components.CalratraCircleProgressIndicator
import app.calratra.player.OnPlayerReleaseForNavigation
import app.ui.theme.AppTheme

@Composable
private fun PDPLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        CalratraCircleProgressIndicator(color = AppTheme.colorSchema.primary)
    }
}
@Composable
fun PDPScreen(
    onNavigateToPDP: ItemCallback,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PdpViewModel = hiltViewModel<PdpViewModel>(),
) {
    val stateLazyPage by viewModel.state.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val lazyListState = rememberLazyListState()
    val isPlayerReady = remember { mutableStateOf(false) }
    val isPlayerError = baseAssistanceStateBinder(AssistantStateType.ERROR)
    // The middle callback marks the player ready; the first and last clear it.
    OnPlayerReleaseForNavigation(
        { isPlayerReady.value = false },
        { isPlayerReady.value = true },
        { isPlayerReady.value = false },
    )
    // The error, then the loading, then the content, as stateLazyPage and loading say.
    val viewState = stateLazyPage.takeUnless { it is Error }?.value
    // The error check comes before loading, so a page in error shows the error view even while
    // loading is true.
    when {
        viewState == null -> PdpError(modifier, viewModel, isPlayerError)
        loading -> PDPLoading(modifier)
        else -> PdpContent(
            viewState = viewState,
            lazyListState = lazyListState,
            isPlayerReady = isPlayerReady,
            isPlayerError = isPlayerError,
            onNavigateToPDP = onNavigateToPDP,
            onBack = onBack,
            modifier = modifier,
            viewModel = viewModel,
        )
    }
}
