package app.ui.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.collections.ItemList
import app.calratra.android.domain.common.model.model.AppSpace
import q2.SpaceScreenState
import app.ui.button.CalratraFloatingButton

/**
 * Wraps the floating button as animated content. State holders are read inside invoke, so changes
 * to them recompose the button.
 */
class FloatingButtonContent(
    val layoutState: MutableState<SpaceScreenState>,
    val visibleState: State<Boolean>,
    val paddingValues: State<PaddingValues>,
    val onDismissAction: (AppSpace, Boolean) -> Unit,
    val buttonStyle: ItemList,
    val isEnabled: Boolean,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        // onClick writes the expanded flag only while visibleState is true; otherwise taps leave
        // it unchanged. onDismissAction reads the visible flag when the dismiss fires, not when
        // the button was composed.
        CalratraFloatingButton(
            topPadding = layoutState.value.topPadding,
            boolean = layoutState.value.visible.value,
            onDismissAction = { space -> onDismissAction(space, layoutState.value.visible.value) },
            isEnabled = this.isEnabled,
            onClick = { expanded -> if (visibleState.value) layoutState.value.visible.value = expanded },
            appSpace = layoutState.value.selectedSpace.value,
            items = this.buttonStyle,
            onItemClick = layoutState.value::onFloatingButtonClick,
            modifier = Modifier.padding(paddingValues.value)
        )
    }
}
