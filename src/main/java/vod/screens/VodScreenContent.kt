/*
 * Shows the character carousel as screen content, taking its size from the shared space screen
 * state and wiring in item selection, the button click and the character view model. Bottom
 * padding comes from the floating-button padding of the current padding config, and height comes
 * from the back-button size.
 */
package vod.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import functions.ComposableContent
import callbacks.ActionCallback
import character.list.CharacterCarousel
import character.list.CharacterViewModel
import q2.SpaceScreenState

class VodScreenContent(
    private val characterViewModel: CharacterViewModel,
    private val contentPaddingState: SpaceScreenState,
    private val onItemClick: (String, Int) -> Unit,
    private val onLoadMore: ActionCallback
) : ComposableContent {

    @Composable
    override fun invoke() {
        // Padding and height are read from contentPaddingState on each invocation, and a click on
        // the carousel's button calls onLoadMore.
        CharacterCarousel(
            onCharacterSelect = onItemClick,
            modifier = Modifier
                .padding(bottom = contentPaddingState.currentPaddingConfig().floatingButtonPadding.calculateBottomPadding())
                .height(contentPaddingState.backButtonSize),
            onButtonClick = onLoadMore,
            viewModel = characterViewModel
        )
    }
}
