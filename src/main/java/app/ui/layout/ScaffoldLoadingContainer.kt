/*
 * While no content slot is given, shows a progress indicator centred in the full available size;
 * otherwise draws the content with the scaffold's current insets.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calratra.components.CalratraScreenCircleProgressIndicator
import q2.SpaceScreenState

@Composable
internal fun ScaffoldLoadingContainer(
    content: (@Composable (PaddingValues) -> Unit)?,
    scaffoldState: SpaceScreenState
) {
    // A null slot is the only loading signal.
    if (content == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CalratraScreenCircleProgressIndicator()
        }
    } else {
        content(scaffoldState.contentInsets.value)
    }
}
