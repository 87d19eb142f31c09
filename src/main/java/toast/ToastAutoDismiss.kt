/*
 * Suspends for a delay, then changes the given ToastState after that delay.
 */
package toast

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits, then either hides the toast or clears its message.
suspend fun CoroutineScope.autoDismissToast(
    useFixedDuration: Boolean,
    toastState: ToastState,
    durationMillis: Long,
    progress: MutableFloatState
) {
    // The fixed path waits durationMillis and then clears the visible flag.
    if (useFixedDuration) {
        delay(durationMillis)
        toastState.dismissToast()
    } else {
        // The same float used as spring stiffness serves as milliseconds here, for example 1500f
        // becomes 1500 ms, and toLong drops any fraction.
        delay(progress.floatValue.toLong())
        toastState.messageState.takeIf {
            // The message is nulled only when it is non-empty, and visibility is left unchanged.
            !it.value.isNullOrEmpty()
        }?.value = null
    }
}
