/*
 * Hosts the screen state's current sheet in a Box aligned to the top start; when sheet is null the
 * Box stays empty.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import q2.SpaceScreenState

class BaseLayoutContent(
    val searchState: MutableState<SpaceScreenState>,
) {

    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Box(Modifier, contentAlignment = Alignment.TopStart) {
            // Reading searchState.value here means a new state value recomposes this Box with its
            // sheet.
            searchState.value.sheet?.invoke()
        }
    }
}
