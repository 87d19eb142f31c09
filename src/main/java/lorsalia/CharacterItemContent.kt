/*
 * Renders one content poster and keeps its image-loading state in the view model's stateMap, keyed
 * by poster URL. Because the state lives in the view model, it persists when this item leaves
 * composition. A click passes the item's playback fields and the selected character to onSelect.
 */
package lorsalia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import app.character.LorsaLiaViewState

import app.calratra.components.CalratraAsyncImageState as ImageColorFilter
import app.calratra.components.CalratraContentList

import callbacks.ItemCallback
import androidx.compose.runtime.MutableState

class CharacterItemContent(
    val viewState : LorsaLiaViewState,
    val imageStates: LorsaLiaViewModel,
    val onSelect: ItemCallback
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within contentsItems; LorsaLiaScreenBody only passes 0 until size.
        val item = viewState.contentsItems[index]
        // Items with the same poster URL share one state, and the first lookup creates it as INIT.
        val state = imageStates.stateMap.getOrPut(item.verticalPoster) {
            mutableStateOf(ImageColorFilter.INIT)
        } as MutableState<ImageColorFilter>
        // Image state changes are written back into the shared entry, so the next composition
        // reads them.
        CalratraContentList(
            isSeries = item.isSeries,
            posterUrl = item.verticalPoster,
            // Opens the item with its playback details; the selected character is the source.
            onClick = { onSelect(item.id, item.parentId, item.title, item.streamLink, item.adsLink, item.pdpPoster, item.mediaHierarchyType.key,
                item.mediaContentType.name, viewState.selectedItem, item.endRollTime, item.endRollPercentage) },
            onCalratraAsyncStateChange = { state.value = it },
            calratraAsyncImageState = state.value
        )
    }
}
