package vod.screens

import vodstate.VodViewState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import callbacks.AiActionHandler
import callbacks.ComposableFunction4
import core.player.PageCountLambda

class VodPagerContent(
    private val viewModel: VodViewModel,
    private val listener: AiActionHandler,
) : ComposableFunction4 {

    @Composable
    override fun invoke(viewState: VodViewState, paddingValues: PaddingValues) {
        // Keying remember on viewState rebuilds the page count lambda whenever the state changes,
        // so the pager sees new content.
        val state = rememberPagerState(
            initialPage = viewState.initialPage,
            pageCount = remember(viewState) { PageCountLambda(viewState) }
        )

        // Restarts on every page change and cancels the previous run if the page changes again
        // first.
        LaunchedEffect(state.currentPage) {
            LottieLambda(viewModel, state)
        }

        // Bottom padding is fixed at 32dp; the paddingValues parameter is not used here.
        vodSliderContainerDefault(
            vodState = viewState.content,
            paddingValues = PaddingValues(bottom = 32.dp),
            getImageContent = viewModel::getOrCreateImageState,
            onTap = viewModel::addLoop,
            pagerState = state, my = listener
        )
    }
}
