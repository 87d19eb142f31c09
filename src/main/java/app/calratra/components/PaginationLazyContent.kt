package app.calratra.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.AppTheme

@Composable
fun PaginationLazyColumn(
    onLoadMore: () -> Unit,
    isLoading: Boolean,
    canLoadMore: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit
){
    // Holds the latest callback so the remembered lambdas call the current onLoadMore without
    // being rebuilt when only the callback changes.
    val animatedOnLoadMore = rememberUpdatedState(onLoadMore)

    // Wrapped in derivedStateOf so readers recompose only when the index changes, not on every
    // scroll offset change.
    val lastVisibleIndex = remember { derivedStateOf { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 } }
    val lastIndex = remember { derivedStateOf { state.layoutInfo.totalItemsCount - 1 } }

    // The lambda is rebuilt when loading or load-more flags change, giving the effect a new key so
    // the end check runs again once a load completes.
    val collectState = remember<suspend CoroutineScope.() -> Unit>(isLoading, canLoadMore, animatedOnLoadMore) {
        {
            // Requests the next page once the list has been scrolled to its end
            if (!isLoading && canLoadMore && lastVisibleIndex.value >= lastIndex.value - 1) {
                animatedOnLoadMore.value()
            }
        }
    }

    // The effect restarts whenever the last visible index or the load state changes, so the end
    // check reruns on every scroll step and after each load finishes.
    LaunchedEffect(lastVisibleIndex.value, collectState)

    // Rebuilding the content lambda on loading changes makes the list pick up new loading or empty
    // items.
    val rememberedContent = remember<LazyListScope.() -> Unit>(isLoading, content, canLoadMore, animatedOnLoadMore) {
        { content() }
    }

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = rememberedContent
    )
}

@Composable
fun PaginationLazyRow(
    items: ImmutableList<*>,
    onLoadMore: () -> Unit,
    isLoading: Boolean,
    canLoadMore: Boolean,
    showEmpty: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit
){
    val animatedOnLoadMore = rememberUpdatedState(onLoadMore)

    val lastVisibleIndex = remember { derivedStateOf { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 } }
    val lastIndex = remember { derivedStateOf { state.layoutInfo.totalItemsCount - 1 } }

    // True when the last visible item is within one of the last item; computed during composition
    // to key the effect below.
    val visibleLast = lastVisibleIndex.value >= lastIndex.value - 1

    val collectState = remember<suspend CoroutineScope.() -> Unit>(items, canLoadMore, isLoading, showEmpty, animatedOnLoadMore) {
        {
            // Requests the next page once the row has been scrolled to its end
            if (!isLoading && canLoadMore && lastVisibleIndex.value >= lastIndex.value - 1) {
                animatedOnLoadMore.value()
            }
        }
    }

    // Keyed on the boolean rather than the index, so scrolling within the row does not restart the
    // effect; it reruns only when the end is reached or left, or when the list or load state
    // changes.
    LaunchedEffect(visibleLast, collectState)

    // The content is followed by the row's footer: the retry button when the row is empty.
    val rememberedContent = remember<LazyListScope.() -> Unit>(showEmpty, content, isLoading, animatedOnLoadMore) {
        PaginatedListContent(0, animatedOnLoadMore, content, isLoading, showEmpty)
    }

    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        content = rememberedContent
    )
}

@Composable
fun PaginationLazyVerticalGrid(
    items: ImmutableList<*>,
    onLoadMore: () -> Unit,
    isLoading: Boolean,
    canLoadMore: Boolean,
    showEmpty: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(vertical = AppTheme.sizes.spacing),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(AppTheme.sizes.spacing),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(AppTheme.sizes.spacing),
    columns: Int = 2,
    content: LazyGridScope.() -> Unit
){
    // The grid always creates its own state, so callers cannot pass or observe it.
    val state: LazyGridState = rememberLazyGridState()
    val animatedOnLoadMore = rememberUpdatedState(onLoadMore)

    val lastVisibleIndex = remember { derivedStateOf { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 } }
    val lastIndex = remember { derivedStateOf { state.layoutInfo.totalItemsCount - 1 } }

    val visibleLast = lastVisibleIndex.value >= lastIndex.value - 1
    val collectState = remember<suspend CoroutineScope.() -> Unit>(items, canLoadMore, isLoading, showEmpty, animatedOnLoadMore) {
        {
            // Requests the next page once the grid has been scrolled to its end
            if (!isLoading && canLoadMore && lastVisibleIndex.value >= lastIndex.value - 1) {
                animatedOnLoadMore.value()
            }
        }
    }

    LaunchedEffect(visibleLast, collectState)

    // The content is followed by the grid's footer: the spinner while loading, the retry button
    // when the grid is empty.
    val rememberedContent = remember<LazyGridScope.() -> Unit>(columns, content, isLoading, showEmpty, animatedOnLoadMore) {
        PaginatedGridContent(columns, animatedOnLoadMore, content, isLoading, showEmpty)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        content = rememberedContent,
    )
}
