/*
 * Polls every 50 ms and calls the latest tick lambda only while the keyboard-open flag is true; it
 * returns only through cancellation.
 */
package app.player.compose

import androidx.compose.runtime.State
import app.assistance.ui.AssistanceScreen
import app.assistance.ui.AssistanceScreenBase
import kotlinx.coroutines.delay

internal suspend fun PositionPoller(
    screen: AssistanceScreen,
    onTick: State<() -> Unit>,
) {
    while (true) {
        delay(50)
        // Any screen passed in must be an AssistanceScreenBase, or this cast throws.
        if ((screen as AssistanceScreenBase).isKeyboardOpen.value) {
            onTick.value()
        }
    }
}
