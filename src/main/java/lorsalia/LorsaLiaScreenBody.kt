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

import components.PaginationLazyRow

import app.ui.theme.AppTheme

import callbacks.ComposableFunction4
import callbacks.ItemCallback

import player3.ActionRunner

import handlers.PhoneNumberChangeHandler

import insets.getMaxHorizontalPadding

class LorsaLiaScreenBody(
    val viewModel: LorsaLiaViewModel,
    val onItemClick: ItemCallback
) : ComposableFunction4 {

    @Composable
    override fun invoke(viewState: LorsaLiaViewState, innerPadding: PaddingValues) {
        // Centred full-size box, so the row sits vertically centred between the top and bottom
        // insets.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Top and bottom insets become outer padding, while the horizontal inset becomes
            // content padding so items can scroll beneath it.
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
                onLoadMore = ActionRunner(11, viewState, viewModel),
                isLoadingMore = viewState.isLoadingMore,
                isEndReached = viewState.isEndReached,
                reverseLayout = false,
                itemContent = PhoneNumberChangeHandler(viewState, viewModel, onItemClick, 3)
            )
        }
    }
}
