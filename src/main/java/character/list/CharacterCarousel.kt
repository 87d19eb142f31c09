/*
 * Shows a horizontal row of character avatars from the view model's visible window, with an
 * optional trailing arrow button. The view model's state drives the row: a fixed placeholder row
 * while loading or after an error, and one 56 dp avatar per visible character on success. Avatar
 * clicks go to the view model. The caller's onCharacterSelect runs only when a
 * CharacterSelectedEvent comes back through CharacterCollectEffect, which is started once from the
 * launched effect.
 */
package character.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calratra.android.domain.character.model.Character
import app.state.Draw
import app.calratra.components.CalratraCharacter
import app.calratra.components.CalratraCharacterSkeleton
import app.ui.theme.AppTheme
import button.CalratraBorderIconButton
import kotlinx.collections.immutable.ImmutableList

@Composable
fun CharacterCarousel(
    onCharacterSelect: (id: String, index: Int) -> Unit,
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)? = null,
    index: Int = 0,
    viewModel: CharacterViewModel = hiltViewModel(),
) {
    val characterState by viewModel.state.collectAsState()
    // Wrapped in State so that the effect, launched only once, still calls the newest callback
    // after a recomposition passes in a different lambda.
    val updatedOnCharacterSelected = rememberUpdatedState(onCharacterSelect)

    val listState = rememberLazyListState()

    // Keyed on Unit, so the window is placed at the initial index and events are collected once
    // per entry into composition; a later change to index does not restart this block.
    LaunchedEffect(Unit) {
        // Runs before event collection starts, so the window is placed from the initial index
        // first.
        viewModel.updateVisibleWindow(index)
        CharacterCollectEffect(updatedOnCharacterSelected, viewModel)
    }

    // Inside onSuccess the lambda parameter index shadows the function's index parameter.
    // selectCharacter therefore receives the avatar's position in visibleCharacterItems, not the
    // starting index.
    characterState.Draw(
        onLoading = {
            CharacterSkeleton(
                modifier = modifier,
            )
        },
        onSuccess = {
            CharactersRow(
                characterList = it.visibleCharacterItems,
                modifier = modifier,
                onButtonClick = onButtonClick,
                onCharacterSelect = { character, index -> viewModel.selectCharacter(index, character.publicId) },
            )
        },
        onError = { _, _ ->
            CharacterSkeleton(
                modifier = modifier,
            )
        },
    )
}

@Composable
private fun CharacterSkeleton(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = AppTheme.sizes.spacing,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder count is fixed and does not follow the number of characters that later
        // load.
        repeat(7) {
            CalratraCharacterSkeleton(
                cornerRadius = 12f,
                modifier = Modifier.size(56.dp),
            )
        }
    }
}

@Composable
private fun CharactersRow(
    characterList: ImmutableList<Character>,
    onButtonClick: (() -> Unit)?,
    onCharacterSelect: (character: Character, index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = AppTheme.sizes.spacing,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The index is the position within the visible list passed in, so for a window of three it
        // runs 0, 1, 2.
        repeat(characterList.size) { index ->
            val character = characterList[index]
            CalratraCharacter(
                onClick = { onCharacterSelect(character, index) },
                scale = 12f,
                image = character.image,
                modifier = Modifier.size(56.dp),
            )
        }
        // When onButtonClick is null no button is drawn; otherwise the button sits after the last
        // avatar in the same row.
        onButtonClick?.let {
            CalratraBorderIconButton(
                icon = painterResource(app.calratra.android.R.drawable.ic_arrow_next),
                onClick = it,
                iconSize = 32.dp,
                shape = RoundedCornerShape(12.dp),
                borderWidth = 1.dp,
                containerColor = Color(0xFF73C1E5).copy(alpha = 0.24f),
                borderColor = Color(0xFF73C1E5).copy(alpha = 0.32f),
                modifier = Modifier.size(56.dp),
            )
        }
    }
}
