/*
 * Turns a fixed set of player values and callbacks into composable content for a BoxScope slot.
 * The constructor captures every input. invoke works out whether related items should show, then
 * forwards everything to the TabletPlayerController extension on the captured ViewLogState. No
 * state is kept beyond the constructor values, so each invocation renders from the same inputs.
 */
package player.pdp.controller

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import callback.ComposableContent2
import callbacks.ItemCallback
import player.state.ViewLogState
import catalog.ItemList

/**
 * Values are forwarded by position, so the order of these Boolean fields must match
 * TabletPlayerController's parameters. Swapping two of them would still compile but would silently
 * swap their behaviour. hasPlaylist stays nullable and is passed through unchanged.
 */
class AdaptivePlayerContent(
    private val forceLandscapePlayer: Boolean,
    private val relatedItems: ItemList,
    private val playerState: ViewLogState,
    private val progressText: String,
    private val durationText: String,
    private val currentMediaId: String,
    private val showSpeed: Boolean,
    private val showQuality: Boolean,
    private val isReady: Boolean,
    private val shouldShowReplay: Boolean,
    private val isLiked: Boolean,
    private val isDisliked: Boolean,
    private val hasPlaylist: Boolean?,
    private val isError: Boolean,
    private val relatedListState: LazyListState,
    private val onLoadMore: () -> Unit,
    private val onLoadOther: () -> Unit,
    private val onPlay: () -> Unit,
    private val onReplay: () -> Unit,
    private val onHide: () -> Unit,
    private val onOption: () -> Unit,
    private val onShowControls: () -> Unit,
    private val onLike: () -> Unit,
    private val onDislike: () -> Unit,
    private val onNext: () -> Unit,
    private val onPrevious: () -> Unit,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onSeek: (Float) -> Unit,
    private val onItemClick: ItemCallback,
) : ComposableContent2<BoxScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(scope: BoxScope, composer: Composer, i: Int) {
        // Related items show when the landscape flag is forced, even with an empty list. With the
        // flag false, three items give true and no items give false.
        val showRelated = forceLandscapePlayer || relatedItems.isNotEmpty()
        playerState.TabletPlayerController(
            progressText,
            durationText,
            relatedItems,
            currentMediaId,
            showSpeed,
            showQuality,
            isReady,
            shouldShowReplay,
            isLiked,
            isDisliked,
            showRelated,
            hasPlaylist,
            isError,
            relatedListState,
            onLoadMore,
            onLoadOther,
            onPlay,
            onReplay,
            onHide,
            onOption,
            onShowControls,
            onLike,
            onDislike,
            onNext,
            onPrevious,
            onBack,
            onRetry,
            onSeek,
            onItemClick
        )
    }
}
