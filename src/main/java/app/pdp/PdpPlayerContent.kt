package app.pdp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

import app.calratra.android.domain.common.model.model.AssistanceState

import k5.PdpViewState

import app.player.ui2.PDPPlayer

/**
 * Every value here is read from viewState, assistanceState, isLoaded and isVisible during
 * composition, so a change to any of them recomposes the player with new values.
 */
@Composable
fun PdpPlayerContent(
    viewState: PdpViewState,
    paddingValues: PaddingValues,
    modifier: Modifier,
    assistanceState: AssistanceState,
    viewModel: PdpViewModel,
    listState: LazyListState,
    onClick: () -> Unit,
    onPlayerCallback: PlayerEventHandler,
    isLoaded: State<Boolean>,
    isVisible: MutableState<Boolean>,
) {
    PDPPlayer(
        items = viewState.items,
        contentId = viewState.contentId,
        adsEventName = assistanceState.text,
        lottieAnimationUrl = assistanceState.mediaUrl,
        contentLink = viewState.streamLink,
        pdpPoster = viewState.pdpPoster,
        adsTag = viewState.adsLink,
        isLottieAnimEventSource = assistanceState.shouldLoadLottie,
        isPreviousLoading = viewState.isLoadingPrev,
        isNextLoading = viewState.isLoadingNext,
        isInitialLoading = viewState.isInitialLoading,
        canLoadNext = viewState.canLoadNext,
        canLoadPrevious = viewState.canLoadPrevious,
        isLiked = viewState.isLiked.value,
        isLoaded = isLoaded.value,
        isVisible = isVisible.value,
        isNextEnable = viewState.isNextContentAvailable,
        isPrevEnable = viewState.isPreviousContentAvailable,
        isViewBefore = viewState.isViewBefore,
        isMute = viewState.isPlayerMute,
        endRollTime = viewState.endRollTime,
        duration = viewState.contentDurationTime,
        currentPosition = viewState.contentCurrentPosition,
        listState = listState,
        onAdsEvent = remember(viewModel) { PdpPlayerBottomControllerKt(viewModel, 0) },
        onAdsLinkClick = remember(viewModel) { PdpPlayerBottomControllerKt(viewModel, 1) },
        onLoadMore = viewModel::view,
        onLoadPrev = viewModel::adsView,
        onForYouClick = remember(viewModel) { PdpPlayerBottomControllerKt(viewModel, 2) },
        onNextClick = remember(viewModel) { PdpPlayerBottomControllerKt(viewModel, 3) },
        onError = viewModel::onInternetLost,
        onClick = onClick,
        onLottieAnimError = viewModel::onCopyrightError,
        duplicateFun = viewModel::tracker,
        onVideoEnd = viewModel::endVideo,
        adsTracker = remember(viewModel) { LottieLambda(viewModel) },
        onPlayerCallback =
            remember(onPlayerCallback, viewState) {
                // Keyed on both the handler and viewState, so a new state builds a new bridge and
                // the mute state and content id it reports stay current.
                PlayerEventBridge(
                    onPlayerAction = onPlayerCallback,
                    viewState = viewState,
                )
            },
        onUserUpdate = viewModel::updatePlayerAction,
        onPreviousClick =
            remember(viewState, onPlayerCallback) {
                // The previous-click handler is built in mode 0, so it reports the next item of
                // the view state.
                PlayerActionDispatcher(
                    viewState = viewState,
                    onPlayerEvent = onPlayerCallback,
                    mode = 0,
                )
            },
        onForYouPreviousClick =
            remember(viewState, onPlayerCallback) {
                // Mode 1 makes this handler report the previous item.
                PlayerActionDispatcher(
                    viewState = viewState,
                    onPlayerEvent = onPlayerCallback,
                    mode = 1,
                )
            },
        updateMuteState = viewModel::onPlayerMuteStateChange,
        updatePlayerDurationTime = viewModel::updateDurationTime,
        updatePlayerCurrentPosition = viewModel::updateCurrentPosition,
        modifier = modifier.fillMaxSize(),
    )
}
