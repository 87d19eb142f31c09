/*
 * Moves a shared progress value toward full for the splash screen by writing to the
 * MutableFloatState it was given.
 */
package app.splash

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

internal class LoadingProgressAnimator(
    val `$isDebug`: Boolean,
    val `$progress`: MutableFloatState
) {
    suspend fun animate() {
        if (`$isDebug`) {
            `$progress`.floatValue = 1f
            return
        } else {
            // Five steps of 0.2, one second apart, take progress from 0 to about 1 in five
            // seconds.
            repeat(5) {
                delay(1_000L)
                if (`$progress`.floatValue != 1f) {
                    `$progress`.floatValue += 0.2f
                }
            }
        }
    }
}
