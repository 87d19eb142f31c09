/*
 * Calls onView once an item stays shown for three one-second ticks while every gate flag allows
 * it. Each effect run waits a second and bumps the shared count if the item is still shown. The
 * count is an effect key, so that bump restarts the effect and drives the loop. Reporting clears
 * isShown, which stops the counting. The two functions differ only in key order.
 */
package X2

import Y2.ObserverState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay

@Composable
fun ListViewObserver(
    observerState: ObserverState,
    onView: () -> Unit,
    isAttached: Boolean,
    isReady: Boolean,
    isEnabled: Boolean,
    isDisabled: Boolean,
    isLoading: Boolean
) {
    // Keeps the latest callback without restarting the effect when the lambda changes.
    val currentOnView by rememberUpdatedState(onView)
    LaunchedEffect(
        observerState.count.intValue,
        isReady,
        isEnabled,
        isDisabled,
        isLoading,
        isAttached
    ) {
        // Any failed gate returns before the delay, so the tick loop stops until one of the keys
        // changes.
        if (isDisabled || !isEnabled) return@LaunchedEffect

        if (!isReady) return@LaunchedEffect

        if (!isAttached) return@LaunchedEffect

        if (isLoading) return@LaunchedEffect

        // Reports the view once the item has stayed shown for three ticks
        if (observerState.count.intValue >= 3 && observerState.isShown.value) {
            observerState.isShown.value = false
            currentOnView()
        }

        // Starting from count 0 while shown, the runs at 0, 1 and 2 each tick, and the run at 3
        // reports, about three seconds in.
        delay(1000)
        if (observerState.isShown.value) observerState.count.intValue += 1
    }
}

@Composable
fun ViewObserver(
    observerState: ObserverState,
    onView: () -> Unit,
    isAttached: Boolean,
    isReady: Boolean,
    isEnabled: Boolean,
    isDisabled: Boolean,
    isLoading: Boolean
) {
    val currentOnView by rememberUpdatedState(onView)
    LaunchedEffect(
        observerState.count.intValue,
        isLoading,
        isAttached,
        isReady,
        isEnabled,
        isDisabled
    ) {
        if (isDisabled || !isEnabled) return@LaunchedEffect

        if (!isReady) return@LaunchedEffect

        if (!isAttached) return@LaunchedEffect

        if (isLoading) return@LaunchedEffect

        // Reports the view once the item has stayed shown for three ticks
        if (observerState.count.intValue >= 3 && observerState.isShown.value) {
            observerState.isShown.value = false
            currentOnView()
        }

        delay(1000)
        if (observerState.isShown.value) observerState.count.intValue += 1
    }
}
