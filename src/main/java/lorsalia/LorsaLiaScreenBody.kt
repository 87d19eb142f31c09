/*
 * Lays out a centered, paginated horizontal row of the view state's content items, padded by the
 * scaffold's inner padding. Each cell is a CharacterItemContent. Reaching the row's end asks the
 * view model for the next page only while a character is selected. The loading, end-reached and
 * empty flags come from the same view state.
 */
package lorsalia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.character.LorsaLiaViewState

import app.calratra.components.PaginationLazyRow
import androidx.compose.foundation.lazy.items

import app.ui.theme.AppTheme

import callbacks.ItemCallback

import extensions.getMaxHorizontalPadding

class LorsaLiaScreenBody(
    val viewModel: LorsaLiaViewModel,
    val onItemClick: ItemCallback
) {

    @Composable
    operator fun invoke(viewState: LorsaLiaViewState, innerPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            PaginationLazyRow(
                items = viewState.contentsItems,
                modifier = Modifier
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = innerPadding.getMaxHorizontalPadding()),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.spacing),
                // More of the selected character's contents are asked for at the row's end.
                onLoadMore = { if (viewState.selectedItem.isNotEmpty()) viewModel.loadPage(true) },
                isLoading = viewState.isLoadingMore,
                canLoadMore = !viewState.isEndReached,
                showEmpty = viewState.contentsItems.isEmpty(),
            ) {
                // A CharacterItemContent is built for each cell on every composition; it only
                // holds references, and items(size) keeps its index in range.
                items(viewState.contentsItems.size) { CharacterItemContent(viewState, viewModel, onItemClick)(this, it) }
            }
        }
    }
}
