/*
 * Calls a two-argument slot with the given content key and the scaffold's current content insets,
 * from inside an animated visibility scope.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import q2.SpaceScreenState

@Composable
internal fun <T> AnimatedVisibilityScope.ScaffoldAnimatedOverlay(
    content: @Composable (T, PaddingValues) -> Unit,
    contentKey: T,
    scaffoldState: SpaceScreenState
) {
    content(contentKey, scaffoldState.contentInsets.value)
}
