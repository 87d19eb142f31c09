/*
 * Draws one full-width square character tile for a lazy grid cell, chosen by its position in the
 * view state's character list. Tapping the tile sends that position and the character's public id
 * to the view model.
 */
package character.list

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calratra.components.CalratraCharacter
import characterstate.CharacterViewState

class CharacterItemContent(
    private val characterList: CharacterViewState,
    private val viewModel: CharacterViewModel,
) {

    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // The index must be a valid position in characterItems, so the grid's item count has to
        // match that list's size.
        val item = characterList.characterItems[index]

        CalratraCharacter(
            scale = 24f,
            image = item.image,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            onClick = { viewModel.selectCharacter(index, item.publicId) },
        )
    }
}
