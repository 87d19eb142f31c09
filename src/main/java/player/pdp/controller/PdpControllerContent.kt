/*
 * Holds every value and callback the product-page player controller needs and, when composed,
 * hands them to AdaptivePlayerController on the shared ViewLogState together with the fullscreen
 * flag and two alternative content lambdas. One lambda builds AdaptivePlayerContent and the other
 * builds MobilePlayerContent from the same fields, so one instance can feed either layout. Which
 * lambda is shown is decided inside AdaptivePlayerController, not here. The class keeps no state
 * of its own, and PDPPlayerController builds a fresh instance each time its animated content
 * composes.
 */
package player.pdp.controller

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.player.ui.AdaptivePlayerController
import callbacks.ItemCallback
import catalog.ItemList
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
     * Must run inside composition; PDPPlayerController calls it with the AnimatedVisibilityScope
     * of its fade animation.
     */
    @Composable
    fun invoke(scope: AnimatedVisibilityScope): Unit = visibilityState.AdaptivePlayerController(
        isFullscreen,
        {
            // First content lambda, which is the only one given isCompact, isMiniPlayer and
            // onMute; it does not receive isRelatedVisible. The arguments are positional, so their
            // order must match AdaptivePlayerContent's parameter list exactly.
            AdaptivePlayerContent(
                isReady,
                items,
                visibilityState,
                progressLabel,
                durationLabel,
                currentContentId,
                showSkipControls,
                showSettings,
                isPlaying,
                isReplayable,
                isLiked,
                isDisliked,
                isCompact,
                isMiniPlayer,
                listState,
                onLoadNext,
                onLoadPrevious,
                onPlay,
                onReplay,
                onHideController,
                onMoreOption,
                onScrollUpdate,
                onLike,
                onDisLike,
                onNext,
                onPrevious,
                onBack,
                onMute,
                onScrubMove,
                onRelatedItem,
            ).invoke(this, currentComposer, 0)
        },
        {
            // Second content lambda, with the same shared fields except that isRelatedVisible
            // takes the slot where the adaptive variant gets isCompact and isMiniPlayer, and
            // onMute is left out. Because the arguments are positional, swapping two adjacent
            // Boolean fields here would still compile but would exchange their meaning.
            MobilePlayerContent(
                isReady,
                items,
                visibilityState,
                progressLabel,
                durationLabel,
                currentContentId,
                showSkipControls,
                showSettings,
                isPlaying,
                isReplayable,
                isLiked,
                isDisliked,
                isRelatedVisible,
                listState,
                onLoadNext,
                onLoadPrevious,
                onPlay,
                onReplay,
                onHideController,
                onMoreOption,
                onScrollUpdate,
                onLike,
                onDisLike,
                onNext,
                onPrevious,
                onBack,
                onScrubMove,
                onRelatedItem,
            ).invoke(this, currentComposer, 0)
        },
    )
}
