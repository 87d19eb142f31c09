/*
 * Lays out the content page as one lazy column: the player item first, then the title, like and
 * dislike row, and related heading, then one row per related item. A snapshotFlow over the list's
 * scroll state asks the view model for more related items in either direction. A saveable
 * full-screen flag is shared with the player through LocalPlayerFullScreen. It sets the screen
 * orientation and removes every item after the player. Taps on related rows and the player's own
 * next-item callback both go through onNavigateToPDP, with the current content's id passed as the
 * source.
 */
package app.pdp

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import core.player.LocalPlayerFullScreen
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.dp
import app.calratra.android.R
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.domain.pdp.model.like.LikeState
import app.calratra.android.domain.pdp.model.related.PaginationDirection
import app.calratra.android.domain.common.model.content.MediaHierarchyType
import app.player.related.SeriesRelatedCard
import app.player.related.VideoRelatedCard
import app.ui.theme.AppTheme
import callbacks.ItemCallback
import k5.PdpViewState
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The loaded page: the player over the content's stream, its title, like and dislike, and the
 * related list of poster cards (paged both ways as it scrolls to either end). A related item opens its own page.
 */
@Composable
fun PdpContent(
    viewState: PdpViewState,
    lazyListState: LazyListState,
    isPlayerReady: MutableState<Boolean>,
    isPlayerError: AssistanceState,
    onNavigateToPDP: ItemCallback,
    onBack: () -> Unit,
    modifier: Modifier,
    viewModel: PdpViewModel,
) {
    // Every related tap passes the item's fields plus viewState.id, so the opened page knows which
    // content it came from.
    val open = { item: MediaContentItem ->
        onNavigateToPDP(item.id, item.parentId, item.title, item.streamLink, item.adsLink, item.pdpPoster,
            item.mediaHierarchyType.key, item.mediaContentType.name, viewState.id, item.endRollTime, item.endRollPercentage)
    }
    // Pages are asked for only at the ends of the list, and only while the server gave a link there.
    LaunchedEffect(lazyListState, viewState.nextOffset, viewState.prevOffset) {
        // The last visible index is compared with totalItemsCount - 1. For example, with 20 items
        // and index 19 visible, 19 >= 19 counts as the end. An empty list also counts as the end
        // (0 >= -1), which is why NEXT also needs items to be non-empty. distinctUntilChanged
        // means a request fires only when the pair changes, and the effect restarts whenever an
        // offset changes.
        snapshotFlow { lazyListState.layoutInfo.run { (visibleItemsInfo.lastOrNull()?.index ?: 0) >= totalItemsCount - 1 } to lazyListState.canScrollBackward }
            .distinctUntilChanged()
            .collect { (atEnd, scrolled) ->
                if (atEnd && viewState.nextOffset != null && viewState.items.isNotEmpty()) viewModel.paginate(PaginationDirection.NEXT)
                // canScrollBackward is false only at the top of the list, and PREVIOUS is asked
                // for only while prevOffset is above zero.
                if (!scrolled && viewState.prevOffset != null && viewState.prevOffset > 0) viewModel.paginate(PaginationDirection.PREVIOUS)
            }
    }
    // Full screen: the player alone fills the page (on a phone turned to landscape); back leaves it.
    val isFullScreen = rememberSaveable { mutableStateOf(false) }
    // This is null when the context is not an Activity, and the orientation is then left
    // unchanged.
    val activity = LocalContext.current as? Activity
    val isTablet = AppTheme.device.isTablet
    // The effect runs again on each toggle. Phones lock to sensor landscape in full screen and are
    // released to unspecified afterwards, and tablets are never changed.
    LaunchedEffect(isFullScreen.value) {
        if (!isTablet) activity?.requestedOrientation =
            if (isFullScreen.value) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    LazyColumn(modifier.fillMaxSize().background(AppTheme.colors.background), state = lazyListState) {
        item {
            // Outside full screen the height follows the width at 16:9, so a 360 dp wide screen
            // gives a 202.5 dp player. In full screen the player fills the list's viewport.
            val size = if (isFullScreen.value) Modifier.fillParentMaxSize() else Modifier.fillMaxWidth().aspectRatio(16f / 9f)
            CompositionLocalProvider(LocalPlayerFullScreen provides isFullScreen) {
                Box(size.background(Color.Black)) {
                    // The player's callback has more parameters than onNavigateToPDP. Two are
                    // dropped, and a null end-roll time becomes 0.
                    PdpPlayerContent(viewState, PaddingValues(), Modifier, isPlayerError, viewModel, rememberLazyListState(), onBack,
                        { id, parent, title, stream, ads, poster, hierarchy, type, current, _, endRoll, percentage, _ ->
                            onNavigateToPDP(id, parent, title, stream, ads, poster, hierarchy, type, current, endRoll ?: 0L, percentage)
                        }, isPlayerReady, isFullScreen)
                }
            }
        }
        // Returning from the builder lambda here leaves the player as the list's only item.
        if (isFullScreen.value) return@LazyColumn
        item {
            CalratraTextView(viewState.title, Modifier.padding(16.dp))
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // A second tap takes the like (or dislike) back.
                LikeButton(stringResource(R.string.pdp_like), viewState.isLiked == LikeState.LIKED) {
                    // Tapping while liked sends NONE. Otherwise LIKED is sent, which also replaces
                    // a dislike.
                    viewModel.likeState(if (viewState.isLiked == LikeState.LIKED) LikeState.NONE else LikeState.LIKED)
                }
                LikeButton(stringResource(R.string.pdp_dislike), viewState.isLiked == LikeState.DISLIKED) {
                    viewModel.likeState(if (viewState.isLiked == LikeState.DISLIKED) LikeState.NONE else LikeState.DISLIKED)
                }
            }
            CalratraTextView(stringResource(R.string.pdp_related), Modifier.padding(16.dp))
        }
        // Items are keyed by id, so every id in viewState.items must be unique for the list to lay
        // out. Each item's duration is multiplied by 1000 before it is formatted, so 90 becomes
        // 90000.
        items(viewState.items, key = { it.id }) { item ->
            Row(Modifier.fillMaxWidth().clickable { open(item) }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A series shows as stacked cards; the content playing now is framed.
                val duration = player3.formatTime(item.duration * 1000)
                if (item.isSeries) SeriesRelatedCard(item.horizontalPoster, duration, { open(item) })
                else VideoRelatedCard(item.horizontalPoster, duration, item.id == viewState.id, { open(item) })
                CalratraTextView(item.title, Modifier.padding(start = 16.dp))
            }
        }
    }
}

/**
 * clickable is applied before padding, so the padded area responds to taps too. A selected button
 * shows the primary colour, and an unselected one is transparent.
 */
@Composable
private fun LikeButton(label: String, selected: Boolean, onClick: () -> Unit) {
    CalratraTextView(
        label,
        Modifier.background(if (selected) AppTheme.colorSchema.primary else Color.Transparent).clickable(onClick = onClick).padding(8.dp),
    )
}
