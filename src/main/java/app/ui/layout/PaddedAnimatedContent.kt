/*
 * Hands the scaffold's current content insets to a padding-aware composable slot, from inside an
 * animated visibility scope.
 */
package app.ui.layout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import q2.SpaceScreenState

@Composable
internal fun AnimatedVisibilityScope.PaddedAnimatedContent(
    content: @Composable (PaddingValues) -> Unit,
    scaffoldState: SpaceScreenState
) {
    content(scaffoldState.contentInsets.value)
}
