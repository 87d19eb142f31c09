/*
 * Shows the floating button inside an animated visibility block and ties it to a shared screen
 * state. The expanded flag is read from and written to the state's visible value, but an expand
 * change is stored only while visibleState is true. A child tap goes to onDismissAction with the
 * expanded flag at that moment, and a main tap goes to the state's onFloatingButtonClick. Padding
 * and width follow the passed states each time the content is composed.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.width
import kotlinx.collections.immutable.ImmutableList
import app.calratra.android.domain.common.model.model.AppSpace
import q2.SpaceScreenState
import floatingbutton.CalratraFloatingButton

class FloatingButtonContent(
    val layoutState: MutableState<SpaceScreenState>,
    val visibleState: State<Boolean>,
    val paddingValues: State<PaddingValues>,
    val onDismissAction: (AppSpace, Boolean) -> Unit,
    val buttonStyle: ImmutableList<AppSpace>,
    val isEnabled: Boolean,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        // isEnabled sets the button's own visibility, while buttonStyle supplies the spaces listed
        // as children, and selectedSpace marks the current one.
        CalratraFloatingButton(
            fabSize = layoutState.value.floatingButtonSize,
            fabExpanded = layoutState.value.visible.value,
            onChildClick = { space -> onDismissAction(space, layoutState.value.visible.value) },
            fabIsVisible = this.isEnabled,
            onExpandChange = { expanded -> if (visibleState.value) layoutState.value.visible.value = expanded },
            selectedSpace = layoutState.value.selectedSpace.value,
            children = this.buttonStyle,
            onClick = layoutState.value::onFloatingButtonClick,
            // As wide as the button, so the opened list stands in a column above it.
            modifier = Modifier.padding(paddingValues.value).width(layoutState.value.floatingButtonSize)
        )
    }
}
