/*
 * Builds the tablet player's control overlay by filling PlayerController's slots from the
 * ViewLogState receiver plus caller-supplied labels, flags and callbacks. The top slot is left
 * empty. The center slot shows TabletControllerContent with the back and more-option handlers. The
 * bottom slot passes the item list, progress labels, toggles and every playback callback to
 * TabletPlayerBottomController.
 */
package player.pdp.controller

import app.player.controls.TabletPlayerBottomController
import app.player.ui.PlayerController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import callbacks.ItemCallback
import catalog.ItemList
import player.state.ViewLogState

/**
 * Holds no state of its own. isRelatedVisible stays nullable and is passed through unchanged. The
 * caller's modifier is applied only to the outer PlayerController, while the bottom controller
 * always gets a fresh full-width Modifier.
 */
@Composable
fun ViewLogState.TabletPlayerController(
    progressLabel: String,
    durationLabel: String,
    items: ItemList,
    currentContentId: String,
    hasPrevious: Boolean,
    hasNext: Boolean,
    isShuffled: Boolean,
    isRepeating: Boolean,
    isControllerVisible: Boolean,
    isFullscreen: Boolean,
    isScrubbing: Boolean,
    isRelatedVisible: Boolean?,
    isMoreVisible: Boolean,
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
) {
    // Buffering shows only while loading without an error, so isLoading true with isError true
    // yields false. In the bottom slot, the this@TabletPlayerController qualifier reads isMuted
    // and isVoiceEnabled from the ViewLogState receiver, not from any receiver the slot lambda
    // provides.
    PlayerController(
        isBuffering = isLoading.value && !isError.value,
        controllerCentralLayout = isPlaying.value,
        topPlayerItem = {},
        centerPlayerItem = { Box { TabletControllerContent(onBack, onMoreOption).invoke(this) } },
        bottomPlayerItem = {
            TabletPlayerBottomController(
                items,
                currentContentId,
                progressLabel,
                durationLabel,
                hasPrevious,
                hasNext,
                items.isEmpty(),
                isShuffled,
                isRepeating,
                isRelatedVisible,
                isMoreVisible,
                this@TabletPlayerController.isMuted.value,
                this@TabletPlayerController.isVoiceEnabled.value,
                isScrubbing,
                isControllerVisible,
                isFullscreen,
                listState,
                onLike,
                onDisLike,
                onNext,
                onPrevious,
                onPlay,
                onReplay,
                onHideController,
                onLoadNext,
                onLoadPrevious,
                onMute,
                onScrubMove,
                onRelatedItem,
                onScrollUpdate,
                Modifier.fillMaxWidth(),
            )
        },
        modifier = modifier.fillMaxSize(),
    )
}
