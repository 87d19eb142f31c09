/*
 * Reads the visible flag once per call: when true it puts the current sheet content into the
 * scaffold state, and when false it clears the sheet with null.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import q2.SpaceScreenState

private suspend fun ScaffoldVisibilityEffect(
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
