/*
 * Draws the design system's circular back button, sized by floatingButtonSize from the shared
 * screen state and padded by contentInsets; a click runs backButtonClick.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import designsystem.CalratraCircleBackButton
import q2.SpaceScreenState

class BaseLayoutBackButton(
    val searchState: MutableState<SpaceScreenState>,
    val contentInsets: State<PaddingValues>,
    val backButtonClick: () -> Unit
) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Both states are read during composition, so the button recomposes when either the insets
        // or the screen state changes.
        val modifier = Modifier.padding(contentInsets.value)
        CalratraCircleBackButton(
            searchState.value.floatingButtonSize,
            backButtonClick,
            modifier
        )
    }
}
