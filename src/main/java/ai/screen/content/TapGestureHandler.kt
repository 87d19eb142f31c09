/*
 * A pointer-input handler where kind picks one of two tap gestures. Kind 0 reports a long press on
 * a given answer. Any other kind marks a press in a Boolean state and runs a callback when the
 * press ends.
 */
package ai.screen.content

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import assistant.model.AiContentResultModel
import androidx.compose.runtime.MutableState

internal class TapGestureHandler(
    private val callback: Function<*>,
    private val state: Any?,
    private val kind: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (kind) {
            0 -> {
                val onLongTap = callback as (AiContentResultModel) -> Unit
                val aiContentResult = state as AiContentResultModel
                // The answer is fixed when the handler is built, so a long press always reports
                // that same answer.
                detectTapGestures(onLongPress = { onLongTap(aiContentResult) })
            }

            else -> {
                val coroutine = state as MutableState<Boolean>
                val menuTapCoroutine = callback as () -> Unit
                // The state is true only while the pointer is down. tryAwaitRelease returns on
                // both release and cancellation, so the callback runs in either case.
                detectTapGestures(onPress = {
                    coroutine.value = true
                    tryAwaitRelease()
                    coroutine.value = false
                    menuTapCoroutine()
                })
            }
        }
    }
}
