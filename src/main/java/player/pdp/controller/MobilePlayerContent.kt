/*
 * Wraps player values and callbacks as composable content for a BoxScope slot, the phone
 * counterpart of the tablet wrapper. invoke works out whether related items should show and hands
 * everything to MobilePlayerController on the captured ViewLogState. It takes no playlist or retry
 * inputs. All inputs are fixed at construction, so nothing changes between invocations.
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

class MobilePlayerContent(
    private val forcePortraitPlayer: Boolean,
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
    private val onSeek: (Float) -> Unit,
    private val onItemClick: ItemCallback,
) : ComposableContent2<BoxScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: BoxScope, composer: Composer, i: Int) {
        // forcePortraitPlayer alone is enough to show related items; otherwise the list must hold
        // at least one entry. With the flag false, an empty list yields false.
        val showRelated = forcePortraitPlayer || relatedItems.isNotEmpty()
        // Arguments are passed by position, and here isError comes before showRelated, unlike the
        // tablet call where showRelated comes first. Any edit must follow MobilePlayerController's
        // parameter order.
        playerState.MobilePlayerController(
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
            isError,
            showRelated,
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
            onSeek,
            onItemClick
        )
    }
}
