/*
 * Renders the slider pager by building pager state from the view state and handing the slider
 * items and callbacks to VODSliderContainer. The view model supplies image-state creation through
 * getOrCreateImageState and navigation through addLoop. The listener is passed as navigateToPdp.
 */
package vod.screens

import slider.SliderState as VodViewState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import callbacks.AiActionHandler

class VodPagerContent(
    private val viewModel: VodViewModel,
    private val listener: AiActionHandler,
) {

    @Composable
    operator fun invoke(viewState: VodViewState, paddingValues: PaddingValues) {
        // The page-count lambda is remembered per view state, so each new state gives a lambda
        // that reads its pageCount. initialPage only takes effect when the pager state is first
        // created.
        val state = rememberPagerState(
            initialPage = viewState.initialPage,
            pageCount = remember(viewState) { { viewState.pageCount } }
        )

        VODSliderContainer(
            items = viewState.sliderItems,
            contentPadding = PaddingValues(bottom = 32.dp),
            onComposableEvent = viewModel::getOrCreateImageState,
            navigateTo = viewModel::addLoop,
            state = state, navigateToPdp = listener
        )
    }
}
