/*
 * Draws the design system's circular search button, sized by backButtonSize from the shared screen
 * state and padded by contentInsets; a click runs searchButtonClick.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import designsystem.search.CalratraCircleSearchButton
import q2.SpaceScreenState

class BaseLayoutSearchButton(
    val searchState: MutableState<SpaceScreenState>,
    val contentInsets: State<PaddingValues>,
    val searchButtonClick: () -> Unit,
) {

    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The insets are read at composition, so new insets recompose the button with the new
        // padding.
        val modifier = Modifier.padding(contentInsets.value)
        CalratraCircleSearchButton(
            searchState.value.backButtonSize,
            searchButtonClick,
            modifier
        )
    }
}
