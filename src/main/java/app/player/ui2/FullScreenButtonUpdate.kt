package app.player.ui2

import player.state.ViewLogState

/** The player's full-screen button: kind 0 turns the player's full screen on or off. */
class FullScreenButtonUpdate(
    private val viewLogState: ViewLogState,
    private val fullScreenButton: Int,
) : () -> Unit {
    override fun invoke() {
        // Other kinds do nothing. Each call flips the current value, so two calls restore it.
        if (fullScreenButton == 0) viewLogState.isFullScreen.value = !viewLogState.isFullScreen.value
    }
}
