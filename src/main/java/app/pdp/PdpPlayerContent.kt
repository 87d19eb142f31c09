/*
 * Renders the content page's player by mapping the view state, assistance state and two visibility
 * flags onto PDPPlayer's parameters, then wiring the player's callbacks back out. Most events go
 * straight to view model methods: pagination, view, likes, watch logs, mute and errors. Related,
 * next and previous item events pass through PlayerEventBridge or PlayerActionDispatcher to
 * onPlayerCallback, which adds the current content id and mute state. Those callback objects are
 * remembered with their inputs as keys, so they are rebuilt whenever the view state or handler
 * changes. The typealias gives the thirteen-argument handler shape that both helper classes
 * accept.
 */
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
import app.calratra.android.domain.pdp.model.like.LikeState
import app.calratra.android.domain.pdp.model.related.PaginationDirection

/**
 * isLoaded.value and isVisible.value are read during composition, so a change to either recomposes
 * the player; isVisible drives both full screen and the item list.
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
    // showAds holds only for a non-empty adsLink, and the next button also shows when items is
    // non-empty with no next item. onLoadNext paginates only while nextOffset is non-null.
    // onLoadPrevious treats a null prevOffset as 0, so it pages back only for an offset above 0,
    // for example 20 but not 0. onWatchLog and onEnd both ignore their first argument and pass
    // position and duration to watchLog as Long. Live stream, replay and ads-playing are fixed
    // off, and the buffer duration is fixed at 0.
    PDPPlayer(
        items = viewState.items,
        currentContentId = viewState.id,
        assistanceErrorText = assistanceState.text,
        assistanceErrorMediaUrl = assistanceState.mediaUrl,
        playerStreamUrl = viewState.streamLink,
        pdpPlayerPosterUrl = viewState.pdpPoster,
        adsStreamLink = viewState.adsLink,
        showAds = viewState.adsLink.isNotEmpty(),
        triggerPlayer = isLoaded.value,
        isFullScreen = isVisible.value,
        pdpPlayerReloadLoader = viewState.isInitialLoading,
        removeAudioTracks = viewState.isPlayerMute,
        isLiveStream = false,
        isTrailer = null,
        showReplayView = false,
        isAdsPlaying = false,
        showNextButton = viewState.nextMediaContentItem != null || viewState.items.isNotEmpty(),
        showPreButton = viewState.previousMediaContentItem != null,
        showItemList = isVisible.value,
        isWatchLog = viewState.isViewBefore,
        playerCurrentPosition = viewState.lastWatchTime,
        playerDurationTime = viewState.contentDurationTime,
        playerBufferDuration = 0L,
        listState = listState,
        onLoadNext = { if (viewState.nextOffset != null) viewModel.paginate(PaginationDirection.NEXT) },
        onLoadPrevious = { if ((viewState.prevOffset ?: 0) > 0) viewModel.paginate(PaginationDirection.PREVIOUS) },
        onView = viewModel::view,
        onAdsView = viewModel::adsView,
        onLike = { viewModel.likeState(LikeState.LIKED) },
        onDisLike = { viewModel.likeState(LikeState.DISLIKED) },
        onInternetLose = viewModel::onInternetLost,
        onBack = onClick,
        onCopyrightError = viewModel::onCopyrightError,
        onWatchLog = { _, position, duration, isLast -> viewModel.watchLog(position.toLong(), duration.toLong(), isLast) },
        onEnd = { _, position, duration, isLast -> viewModel.watchLog(position.toLong(), duration.toLong(), isLast) },
        onAdsWatchLog = remember(viewModel) { LottieLambda(viewModel) },
        onRelatedItem =
            remember(onPlayerCallback, viewState) {
                // The bridge keeps the viewState it was built with; keying remember on viewState
                // rebuilds it on each state change, so the reported content id and mute state stay
                // current.
                PlayerEventBridge(
                    onPlayerAction = onPlayerCallback,
                    viewState = viewState,
                )
            },
        onReplay = {},
        onNext =
            remember(viewState, onPlayerCallback) {
                // The next-click handler is built in mode 0, so it reports the next item of
                // the view state.
                val next = PlayerActionDispatcher(
                    viewState = viewState.copy(nextMediaContentItem = viewState.nextMediaContentItem ?: viewState.items.firstOrNull()),
                    onPlayerEvent = onPlayerCallback,
                    mode = 0,
                )
                ({ _: Boolean -> next("next") })
            },
        onPrevious =
            remember(viewState, onPlayerCallback) {
                // Any mode other than 0 selects the previous item. Unlike onNext, which falls back
                // to the first of items, a null previousMediaContentItem makes this click do
                // nothing. The Boolean argument is ignored and "previous" is reported as the
                // action.
                val previous = PlayerActionDispatcher(
                    viewState = viewState,
                    onPlayerEvent = onPlayerCallback,
                    mode = 1,
                )
                ({ _: Boolean -> previous("previous") })
            },
        onPlayerMuteStateChange = viewModel::onPlayerMuteStateChange,
        updatePlayerCurrentPosition = {},
        updateDurationTime = {},
        modifier = modifier.fillMaxSize(),
    )
}

/** The content page's handler of a player action on a content: its fields, the current content id, the action, its end roll and mute. */
typealias PlayerEventHandler = (String, String, String, String, String, String, String, String, String, String, Long?, String, Boolean) -> Unit
