/*
 * Rebuilds the screen padding config with fresh floating-button padding and keeps the back-button
 * and message-list paddings from getPaddingConfig. It stores and announces the result only when it
 * differs from the current one.
 */
package ai.screen.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal suspend fun PaddingSyncCoroutine(viewModel: SpaceScreenState) {
    val layoutState = viewModel.getPaddingConfig()

    // Top is zero and the other sides use viewModel.padding, so 16 dp gives start 16, top 0, end
    // 16, bottom 16.
    val floatingPadding =
        PaddingValues(
            start = viewModel.padding,
            top = 0.dp,
            end = viewModel.padding,
            bottom = viewModel.padding,
        )

    val newPadding =
        ScreenPaddingConfig(
            backButtonPadding = layoutState.backButtonPadding,
            floatingTopButtonsPadding = floatingPadding,
            messageListPadding = layoutState.messageListPadding,
        )

    if (viewModel.paddingConfig.value != newPadding) {
        viewModel.paddingConfig.value = newPadding
        viewModel.onStateChanged(viewModel)
    }
}
