/*
 * When the visible flag is true, sets the scaffold's sheet to the current content, which may
 * itself be null; when the flag is false, clears the sheet with null.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import q2.SpaceScreenState

private suspend fun ScaffoldVisibilityEffectSecond(
    scaffoldState: SpaceScreenState,
    visibleState: MutableState<Boolean>,
    contentState: State<(@Composable () -> Unit)?>
) {
    if (visibleState.value) {
        scaffoldState.setSheet(contentState.value)
    } else {
        scaffoldState.setSheet(null)
    }
}
