package ai.screen.content

import androidx.compose.ui.graphics.Color
import q2.SpaceScreenState

internal suspend fun ColorSyncCoroutine(
    viewModel: SpaceScreenState,
    color: Color,
    alphaState: androidx.compose.runtime.State<Float>,
) {
    // The alpha is read once per call, so later changes to the state need another call to take
    // effect.
    val alpha = alphaState.value

    val newColor = color.copy(alpha = alpha)

    // Writing and notifying only on a real change keeps an unchanged colour from firing a
    // copy pass.
    if (viewModel.backgroundColor.value != newColor) {
        viewModel.backgroundColor.value = newColor
        viewModel.copyFrom(viewModel)
    }
}
