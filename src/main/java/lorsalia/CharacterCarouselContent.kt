/*
 * Draws the character carousel from the view model's current state, sized by the screen
 * dimensions. A chosen character goes to the view model, and button clicks go to onItemClick.
 */
package lorsalia

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import callbacks.ActionCallback
import functions.ComposableContent

import character.list.CharacterCarousel
import character.list.CharacterViewModel

import q2.SpaceScreenState

/**
 * carouselConfig is handed to the carousel as its own view model, apart from viewModel, which
 * holds the selection.
 */
class CharacterCarouselContent(
    val viewModel: LorsaLiaViewModel,
    val dimens: SpaceScreenState,
    val onItemClick: ActionCallback,
    val carouselConfig: CharacterViewModel
) : ComposableContent {

    @Composable
    override fun invoke() {
        // With no state yet, the carousel starts at index 0.
        val state = viewModel.state.value.value
        // Bottom padding reuses the floating-button padding of the current padding config, and the
        // height reuses backButtonSize.
        CharacterCarousel(
            // Choosing another character loads its contents in this screen.
            onCharacterSelect = { id, index -> viewModel.selectCharacter(index, id) },
            modifier = Modifier
                .padding(
                    bottom = dimens.currentPaddingConfig()
                        .floatingButtonPadding
                        .calculateBottomPadding()
                )
                .height(dimens.backButtonSize),
            onButtonClick = onItemClick,
            index = state?.selectedIndex ?: 0,
            viewModel = carouselConfig
        )
    }
}
