/*
 * Holds a toast's message, kind, duration and flags in Compose state, so composables that read
 * them recompose on change. It starts with no message, Info kind, a 3000 ms duration, shown true
 * and visible false. showToast writes every field, while dismissToast touches only visible.
 */
package toast

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

class ToastState {
    val message: MutableState<String?> = mutableStateOf(null)
    val duration: MutableLongState = mutableLongStateOf(3000L)
    val type: MutableState<ToastKind> = mutableStateOf(ToastKind.Info)
    val shown: MutableState<Boolean> = mutableStateOf(true)
    val visible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Each getter returns the same object as its field, so a write through either name changes the
     * same state.
     */
    val messageState get() = message
    val typeState get() = type
    val shownState get() = shown
    val visibleState get() = visible
    val durationState get() = duration

    // Hides any toast on screen, then shows the new one with the default duration.
    fun showToast(message: String, type: ToastKind) {
        // Clears visible before the new values are written.
        dismissToast()
        messageState.value = message
        typeState.value = type
        shownState.value = true
        // Resets the duration to 3000 ms on every call, replacing any value set earlier.
        durationState.longValue = 3000L
        visibleState.value = true
    }

    internal fun dismissToast() {
        // Writes false only when visible is currently true, so a call on a hidden toast changes
        // nothing.
        visibleState.takeIf { it.value }?.value = false
    }
}
