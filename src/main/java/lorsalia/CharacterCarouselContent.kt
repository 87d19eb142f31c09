package lorsalia

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import callbacks.ActionCallback
import callbacks.ComposableContent

import character.list.CharacterCarousel
import character.list.CharacterViewModel

import q2.ScreenPaddingConfig
import q2.SpaceScreenState

import utils.orDefault

/**
 * Renders the carousel row; its height follows the screen's back button size so both line up.
 */
class CharacterCarouselContent(
    val viewModel: LorsaLiaViewModel,
    val dimens: SpaceScreenState,
    val onItemClick: ActionCallback,
    val carouselConfig: CharacterViewModel
) : ComposableContent {

    @Composable
    override fun invoke() {
        // State may be null before data loads; the selection then falls back to orDefault's value.
        val state = viewModel.state.value.data
        CharacterCarousel(
            items = viewModel::updateContentItems,
            modifier = Modifier
                .padding(
                    bottom = (dimens.paddingConfig as ScreenPaddingConfig)
                        .floatingButtonPadding
                        .calculateBottomPadding()
                )
                .height(dimens.backButtonSize),
            onSelect = onItemClick,
            selectedIndex = state?.selectedIndex.orDefault(),
            config = carouselConfig
        )
    }
}
