package player.pdp.controller

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.player.ui.AdaptivePlayerController
import player.state.ViewLogState

// Content of the PDP controller, shown while the controller is visible.
internal class PdpControllerContent(
    val visibilityState: ViewLogState,
    val isFullscreen: Boolean,
    val isReady: Boolean,
    val items: ItemList,
    val progressLabel: String,
    val durationLabel: String,
    val currentContentId: String,
    val showSkipControls: Boolean,
    val showSettings: Boolean,
    val isPlaying: Boolean,
    val isReplayable: Boolean,
    val isLiked: Boolean,
    val isDisliked: Boolean,
    val isCompact: Boolean?,
    val isMiniPlayer: Boolean,
    val listState: LazyListState,
    val onLoadNext: () -> Unit,
    val onLoadPrevious: () -> Unit,
    val onPlay: () -> Unit,
    val onReplay: () -> Unit,
    val onHideController: () -> Unit,
    val onMoreOption: () -> Unit,
    val onScrollUpdate: () -> Unit,
    val onLike: () -> Unit,
    val onDisLike: () -> Unit,
    val onNext: () -> Unit,
    val onPrevious: () -> Unit,
    val onBack: () -> Unit,
    val onMute: () -> Unit,
    val onScrubMove: (Float) -> Unit,
    val onRelatedItem: ItemCallback,
    val isRelatedVisible: Boolean
) {
    /**
     * The scope parameter is not read here; AdaptivePlayerController receives the same visibility
     * state and fullscreen flag passed to the constructor, followed by two content lambdas.
     */
    @Composable
    fun invoke(scope: AnimatedVisibilityScope): Unit = AdaptivePlayerController(
        visibilityState,
        isFullscreen,
        {
            // First lambda builds AdaptivePlayerContent, the only branch given isCompact,
            // isMiniPlayer and onMute; isRelatedVisible is not passed to it, so changes to that
            // flag reach only the mobile layout.
            AdaptivePlayerContent(
                isReady = isReady,
                items = items,
                visibilityState = visibilityState,
                progressLabel = progressLabel,
                durationLabel = durationLabel,
                currentContentId = currentContentId,
                showSkipControls = showSkipControls,
                showSettings = showSettings,
                isPlaying = isPlaying,
                isReplayable = isReplayable,
                isLiked = isLiked,
                isDisliked = isDisliked,
                isCompact = isCompact,
                isMiniPlayer = isMiniPlayer,
                listState = listState,
                onLoadNext = onLoadNext,
                onLoadPrevious = onLoadPrevious,
                onPlay = onPlay,
                onReplay = onReplay,
                onHideController = onHideController,
                onMoreOption = onMoreOption,
                onScrollUpdate = onScrollUpdate,
                onLike = onLike,
                onDisLike = onDisLike,
                onNext = onNext,
                onPrevious = onPrevious,
                onBack = onBack,
                onMute = onMute,
                onScrubMove = onScrubMove,
                onRelatedItem = onRelatedItem,
            )
        },
        {
            // Second lambda builds MobilePlayerContent, which receives isRelatedVisible but not
            // isCompact, isMiniPlayer or onMute. A new property added to the class must be
            // forwarded to each lambda separately, since the two argument lists differ.
            MobilePlayerContent(
                isReady = isReady,
                items = items,
                visibilityState = visibilityState,
                progressLabel = progressLabel,
                durationLabel = durationLabel,
                currentContentId = currentContentId,
                showSkipControls = showSkipControls,
                showSettings = showSettings,
                isPlaying = isPlaying,
                isReplayable = isReplayable,
                isLiked = isLiked,
                isDisliked = isDisliked,
                isRelatedVisible = isRelatedVisible,
                listState = listState,
                onLoadNext = onLoadNext,
                onLoadPrevious = onLoadPrevious,
                onPlay = onPlay,
                onReplay = onReplay,
                onHideController = onHideController,
                onMoreOption = onMoreOption,
                onScrollUpdate = onScrollUpdate,
                onLike = onLike,
                onDisLike = onDisLike,
                onNext = onNext,
                onPrevious = onPrevious,
                onBack = onBack,
                onScrubMove = onScrubMove,
                onRelatedItem = onRelatedItem,
            )
        },
    )
}
