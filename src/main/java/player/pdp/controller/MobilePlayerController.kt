/*
 * Builds the phone player controls by splitting one flat parameter list into the parts
 * PlayerController takes. These are an error-preview part, an AppComponent for like, dislike and
 * track navigation, and a LottieLambda carrying the related list, labels, playback flags and the
 * remaining callbacks. Readiness and visibility come from the ViewLogState receiver rather than
 * from parameters.
 */
package player.pdp.controller

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.ui.PlayerController
import callbacks.ItemCallback
import player.state.ViewLogState
import catalog.ItemList

/**
 * Several callbacks are renamed on the way through: onLoadNext becomes onLoadMore, onLoadPrevious
 * becomes onLoadOther, and onScrollUpdate becomes onShowControls. The caller's modifier always
 * gets fillMaxSize appended.
 */
@Composable
fun ViewLogState.MobilePlayerController(
    progressLabel: String,
    durationLabel: String,
    items: ItemList,
    currentContentId: String,
    showSpeed: Boolean,
    showQuality: Boolean,
    isReady: Boolean,
    shouldShowReplay: Boolean,
    isLiked: Boolean,
    isDisliked: Boolean,
    isError: Boolean,
    showRelated: Boolean,
    listState: LazyListState,
    onLoadNext: () -> Unit,
    onLoadPrevious: () -> Unit,
    onPlay: () -> Unit,
    onReplay: () -> Unit,
    onHideController: () -> Unit,
    onMoreOption: () -> Unit,
    onScrollUpdate: () -> Unit,
    onLike: () -> Unit,
    onDisLike: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    onBack: () -> Unit,
    onScrubMove: (Float) -> Unit,
    onRelatedItem: ItemCallback,
    modifier: Modifier = Modifier,
) {
    // The first argument is true only when the receiver reports ready and not loading. For
    // example, ready with loading still true gives false.
    PlayerController(
        isPlayerReady.value && !isLoading.value,
        isVisible.value,
        ErrorPreviewLambda(onOption = onMoreOption, onBack = onBack),
        AppComponent(
            state = this,
            onLike = onLike,
            onDislike = onDisLike,
            onNext = onNext,
            onPrevious = onPrevious,
            showMute = isError,
            isLiked = isLiked,
            isDisliked = isDisliked
        ),
        LottieLambda(
            relatedItems = items,
            state = this,
            mediaId = currentContentId,
            progressText = progressLabel,
            durationText = durationLabel,
            showSpeed = showSpeed,
            showQuality = showQuality,
            isReady = isReady,
            shouldShowReplay = shouldShowReplay,
            showRelated = showRelated,
            relatedListState = listState,
            onPlay = onPlay,
            onReplay = onReplay,
            onHide = onHideController,
            onLoadMore = onLoadNext,
            onLoadOther = onLoadPrevious,
            onSeek = onScrubMove,
            onItemClick = onRelatedItem,
            onShowControls = onScrollUpdate
        ),
        modifier = modifier.fillMaxSize()
    )
}
