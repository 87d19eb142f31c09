/*
 * Draws the character row and keeps the selected character in view. Whenever the selected item
 * changes, the effect finds that id in the view model's full character list and animates to a few
 * items before it. Taps go to the click callback, and centring an item goes to the view model to
 * select and navigate.
 */
package character.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import characterstate.CharacterViewState

class CharacterCarouselLambda(
    private val viewModel: CharacterViewModel,
    private val listState: LazyListState,
    private val onCharacterClick: () -> Unit,
    private val modifier: Modifier
) : Function3<CharacterViewState, Composer?, Int, Unit> {

    @Composable
    override fun invoke(viewState: CharacterViewState, composer: Composer?, i: Int) {
        LaunchedEffect(viewState.selectedItem) {
            // Find the selected character by its public id and scroll it a few items into view
            val index = viewModel.state.value.value?.characterItems?.indexOfFirst {
                it.publicId == viewState.selectedItem
            }?.takeIf { it >= 0 } ?: 0
            // Example: index 5 scrolls to item 2, while index 1 gives -2 and is clamped to 0; an
            // id that was not found has already become 0.
            val scrollIndex = (index - 3).takeIf { it >= 0 } ?: 0
            if (index >= 0) listState.animateScrollToItem(scrollIndex)
        }
        CharactersRow2(
            items = viewState.visibleCharacterItems,
            onItemClicked = onCharacterClick,
            onItemCentred = viewModel::updateSelectedItemAndNavigate,
            modifier = modifier,
            composer = composer
        )
    }
}
