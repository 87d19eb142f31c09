/*
 * Tracks a menu item's pressed state during a press gesture: state turns true on press and false
 * after the release is awaited and onTap has run.
 */
package app.player.ui3

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class MenuTapCoroutine(private val onTap: () -> Unit, private val state: MutableState<Boolean>) {

    // Marks the item as pressed until the press ends, then runs the tap action.
    suspend operator fun invoke(scope: PressGestureScope, @Suppress("UNUSED_PARAMETER") offset: Offset) {
        state.value = true
        try {
            scope.tryAwaitRelease()
        } catch (e: Throwable) {
            // Cleared before rethrowing, so a cancelled gesture never leaves the item shown as
            // pressed.
            state.value = false
            throw e
        }

        try {
            onTap()
        } catch (e: Throwable) {
            state.value = false
            throw e
        }

        state.value = false
    }
}
