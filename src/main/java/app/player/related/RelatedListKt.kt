/*
 * Renders the player's related-content row as either a skeleton placeholder or a paged horizontal
 * list. RelatedList reads the loading flag from its ViewLogState receiver, and only series content
 * waits on it. RelatedContentList passes paging flags and callbacks to RelatedLazyList and maps
 * each MediaContentItem to a RelatedItem, which picks a series or video card. Taps on an item go
 * back out, unchanged, through onRelatedItem.
 */
package app.player.related

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calratra.android.domain.common.model.content.MediaContentItem
import kotlinx.collections.immutable.ImmutableList
import player3.formatTime
import player.state.ViewLogState
import skeleton.CalratraLazyRowSkeleton
import skeleton.SkeletonCard

@Composable
fun ViewLogState.RelatedList(
    isSeries: Boolean,
    items: ImmutableList<MediaContentItem>,
    currentContentId: String,
    enableNext: Boolean,
    enablePrevious: Boolean,
    reverseLayout: Boolean,
    userScrollEnabled: Boolean,
    listState: LazyListState,
    contentPadding: PaddingValues,
    onLoadNext: () -> Unit,
    onLoadPrevious: () -> Unit,
    onRelatedItem: (MediaContentItem) -> Unit,
    onScrollUpdate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Series content shows a skeleton row while it is still loading
    if (isSeries && isLoading.value) {
        // The skeleton gets the caller's modifier as it is, while the list branch adds
        // fillMaxWidth to it.
        LoadingSkeleton(contentPadding, modifier)
    } else {
        // Non-series content ignores isLoading, so this branch draws whatever items holds at that
        // moment, including an empty list.
        RelatedContentList(
            items = items,
            currentContentId= currentContentId,
            enableNext= enableNext,
            enablePrevious= enablePrevious,
            isSeries= isSeries,
            reverseLayout= reverseLayout,
            userScrollEnabled= userScrollEnabled,
            listState= listState,
            contentPadding= contentPadding,
            onLoadNext= onLoadNext,
            onLoadPrevious= onLoadPrevious,
            onRelatedItem= onRelatedItem,
            onScrollUpdate= onScrollUpdate,
            modifier = modifier.fillMaxWidth()
        )
    }
}

@Composable
fun LoadingSkeleton(contentPadding: PaddingValues, modifier: Modifier = Modifier) {
    // Uses the same 12.dp spacing as the loaded row, so the placeholder keeps the real layout's
    // gaps.
    CalratraLazyRowSkeleton(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        align = Alignment.Top,
    ) {
        // Supplies one SkeletonCard as the placeholder item; CalratraLazyRowSkeleton decides how
        // it is repeated.
        SkeletonCard()
    }
}

@Composable
private fun RelatedContentList(
    items: ImmutableList<MediaContentItem>,
    currentContentId: String,
    enableNext: Boolean,
    enablePrevious: Boolean,
    isSeries: Boolean,
    reverseLayout: Boolean,
    userScrollEnabled: Boolean,
    listState: LazyListState,
    contentPadding: PaddingValues,
    onLoadNext: () -> Unit,
    onLoadPrevious: () -> Unit,
    onRelatedItem: (MediaContentItem) -> Unit,
    onScrollUpdate: () -> Unit,
    modifier: Modifier = Modifier
) {
    // showNext follows userScrollEnabled, but showPrevious follows reverseLayout. The nextEnabled
    // and previousEnabled flags are passed separately from the show flags.
    RelatedLazyList(
        items = items,
        // Paging runs while the row scrolls (either end); a reversed row pages nowhere.
        enabled = userScrollEnabled,
        nextEnabled = enableNext,
        showNext = userScrollEnabled,
        previousEnabled = enablePrevious,
        showPrevious = reverseLayout,
        listState = listState,
        onLoadNext = onLoadNext,
        onLoadPrevious = onLoadPrevious,
        modifier = modifier ,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        onScrollUpdate = onScrollUpdate,
        itemContent = { item ->
            RelatedItem(
                contentId = item.id,
                posterUrl = item.horizontalPoster,
                durationMillis = item.duration * 1000,
                isSeries = item.isSeries,
                onClick = { onRelatedItem(item) },
                currentContentId = currentContentId
            )
        }
    )
}

/**
 * durationMillis comes from item.duration multiplied by 1000, so an item with duration 90 arrives
 * as 90000 before formatTime formats it.
 */
@Composable
private fun RelatedItem(
    contentId: String,
    posterUrl: String,
    durationMillis: Long,
    isSeries: Boolean,
    onClick: () -> Unit,
    currentContentId: String
) {
    // Branches on the item's own isSeries flag, not the list-level one, so one row can mix both
    // card types.
    if (isSeries) {
        SeriesRelatedCard(
            posterUrl = posterUrl,
            duration = formatTime(durationMillis),
            onClick = onClick
        )
    } else {
        // Every item whose id equals currentContentId is highlighted, so duplicate ids would all
        // show as current. Series cards take no highlight.
        VideoRelatedCard(
            posterUrl = posterUrl,
            duration= formatTime(durationMillis),
            highlighted= currentContentId == contentId,
            onClick= onClick
        )
    }
}
