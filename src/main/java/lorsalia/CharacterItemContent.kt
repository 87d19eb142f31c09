package lorsalia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import app.character.LorsaLiaViewState

import app.calratra.components.ImageColorFilter
import components.CalratraContentList

import callbacks.ComposableFunction4
import callbacks.ItemCallback

import ai.screen.content.StateSetter

import core.player.PlayerActionLambda

class CharacterItemContent(
    val viewState : LorsaLiaViewState,
    val imageStates: LorsaLiaViewModel,
    val onSelect: ItemCallback
) : ComposableFunction4 {

    /**
     * Index must lie within contentsItems, or the lookup throws.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = viewState.contentsItems[index]
        // Filter state is keyed by poster URL, so items sharing a poster share one state, and it
        // survives recomposition.
        val state = imageStates.stateMap.getOrPut(item.verticalPoster) {
            mutableStateOf(ImageColorFilter.INIT)
        }
        // The load result writes into the same state that supplies imageFilter, so a finished load
        // recomposes this item with the new filter.
        CalratraContentList(
            isSeries = item.isSeries,
            posterUrl = item.verticalPoster,
            onClick = PlayerActionLambda(onSelect, item, viewState, 3),
            onLoadResult = StateSetter(state,1),
            imageFilter = state.value
        )
    }
}
