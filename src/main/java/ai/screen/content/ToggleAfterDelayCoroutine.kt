/*
 * Waits 500 ms, then inverts the boolean, so each call is one blink step.
 */
package ai.screen.content

internal suspend fun ToggleAfterDelayCoroutine(visibleState: androidx.compose.runtime.MutableState<Boolean>) {
    kotlinx.coroutines.delay(500)
    visibleState.value = !visibleState.value
}
