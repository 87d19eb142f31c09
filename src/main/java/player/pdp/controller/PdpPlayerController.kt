/*
 * Shows the product-page player controller with a fade, and keeps it visible while
 * visibilityState.isControllerHidden holds false. Inside the animation it bundles all its
 * parameters into a new PdpControllerContent and invokes it with the AnimatedVisibilityScope.
 * Hiding the controller is therefore driven by that state, not by removing this call from the
 * tree. Callbacks pass through unchanged, so this function adds only the visibility animation and
 * the caller's modifier.
 */
package player.pdp.controller

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks.ItemCallback
import catalog.ItemList
import player.state.ViewLogState

/**
 * Parameters are forwarded by name to PdpControllerContent, so their order here may differ from
 * the constructor's order without any effect. The modifier applies to the AnimatedVisibility
 * container, not to the inner content. When the hidden flag turns true, fadeOut runs first, and
 * the content leaves composition only after the exit animation ends.
 */
@Composable
 fun PDPPlayerController(
    visibilityState: ViewLogState,
    progressLabel: String,
    durationLabel: String,
    items: ItemList,
    currentContentId: String,
    showSkipControls: Boolean,
    showSettings: Boolean,
    isPlaying: Boolean,
    isReplayable: Boolean,
    isLiked: Boolean,
    isDisliked: Boolean,
    isReady: Boolean,
    isRelatedVisible: Boolean,
    isFullscreen: Boolean,
    isCompact: Boolean?,
    isMiniPlayer: Boolean,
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
    onMute: () -> Unit,
    onScrubMove: (Float) -> Unit,
    onRelatedItem: ItemCallback,
    modifier: Modifier = Modifier,
) = AnimatedVisibility(
    modifier = modifier,
    visible = !visibilityState.isControllerHidden.value,
    enter = fadeIn(),
    exit = fadeOut(),
    content = {
        PdpControllerContent(
            visibilityState = visibilityState,
            isFullscreen = isFullscreen,
            isReady = isReady,
            items = items,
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
            isRelatedVisible = isRelatedVisible
        ).invoke(this)
    }
)
