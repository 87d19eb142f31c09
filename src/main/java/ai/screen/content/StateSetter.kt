/*
 * A shared callback that writes one value into a Compose MutableState. kind chooses how the
 * incoming argument is cast or converted first: image filter states, a Boolean, a focus flag, a
 * window position, a disposable-effect start, or a Dp size. Every kind returns Unit except kind 6,
 * which returns the effect's result object.
 */
package ai.screen.content

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp
import app.player.compose.DisposableEffectResult2
import app.calratra.components.ImageColorFilter

/**
 * state is typed MutableState<Any?>, so each kind stores a different type. Callers must read it
 * back as the type their kind writes.
 */
internal class StateSetter(private val state: MutableState<Any?>, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val update0 = value as ImageColorFilter
                state.value = update0
            }

            1 -> {
                val update1 = value as ImageColorFilter
                state.value = update1
            }

            2 -> {
                val update2 = value as Boolean
                state.value = update2
            }

            3 -> {
                val update3 = value as ImageColorFilter
                state.value = update3
            }

            4 -> {
                val focusState = value as FocusState
                // Only whether the element is focused is stored, not the whole FocusState.
                state.value = focusState.isFocused
            }

            5 -> {
                val layoutCoordinates = value as LayoutCoordinates
                // This stores the element's offset in window coordinates, taken from the layout
                // coordinates given.
                state.value = layoutCoordinates.positionInWindow()
            }

            6 -> {
                val disposableEffectScope = value as DisposableEffectScope
                // This sets the state to true when the effect starts and returns a
                // DisposableEffectResult2 as the effect's result.
                state.value = true
                return DisposableEffectResult2(1)
            }

            else -> {
                val size = value as Dp
                // Any kind not listed above expects a Dp.
                state.value = size
            }
        }
        return Unit
    }
}
