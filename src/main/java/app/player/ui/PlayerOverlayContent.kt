/*
 * Lays out three overlay slots (top, center, bottom) in a full-size Box, each wrapped in
 * PlayerAnimatedSection. All three take their visibility from the same listening value of
 * ViewLogState. The AnimatedVisibilityScope this class receives is passed on to each slot lambda
 * as its receiver.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import player.state.ViewLogState

class PlayerOverlayContent(
    ViewLogState: ViewLogState,
    val topContent: @Composable AnimatedVisibilityScope.() -> Unit,
    val centerContent: @Composable AnimatedVisibilityScope.() -> Unit,
    val bottomContent: @Composable AnimatedVisibilityScope.() -> Unit
) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Stores the constructor argument; the overlay reads only its listening value.
     */
    val state: ViewLogState = ViewLogState

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Every section reads the same state.listening.value, so the three slots show and hide
            // together. Passing p1 lets each slot lambda run with the outer scope as its receiver.
            PlayerAnimatedSection(
                -1,
                -1,
                isVisible = state.listening.value,
                modifier = Modifier.align(Alignment.TopCenter),
                content = { topContent(p1) }
            )
            // The top section passes -1 for its first two arguments, while the center and bottom
            // sections pass 1.
            PlayerAnimatedSection(
                1,
                1,
                isVisible = state.listening.value,
                modifier = Modifier.align(Alignment.Center),
                content = { centerContent(p1) }
            )
            PlayerAnimatedSection(
                1,
                1,
                isVisible = state.listening.value,
                modifier = Modifier.align(Alignment.BottomCenter),
                content = { bottomContent(p1) }
            )
        }
    }
}
