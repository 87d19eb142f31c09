/*
 * Counts playback seconds on LogCounters and calls onWatchLog each time tick reaches ten, while
 * playback is playing and enabled in the foreground with no intro running. Each increment changes
 * tick.intValue, which is an effect key, so the effect relaunches and waits for the next second.
 */
package app.ui.logging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState

import kotlinx.coroutines.delay

import playerlog.LogCounters

@Composable
fun LogCounters.LogObserver(
    onWatchLog: () -> Unit,
    enabled: Boolean,
    isPlaying: Boolean,
    foregrounded: Boolean,
    isIntroPlaying: Boolean
) {
    // Keeps the newest callback without restarting the effect when the lambda changes.
    val onWatchLogState = rememberUpdatedState(onWatchLog)

    LaunchedEffect(
        tick.intValue,
        enabled,
        isPlaying,
        foregrounded,
        isIntroPlaying
    ) {

        if (isIntroPlaying || !foregrounded)
            return@LaunchedEffect

        if (isPlaying && enabled) {
            // Firing at 10 and then resetting to 0 yields a callback roughly every ten increments.
            if (tick.intValue >= 10) {
                onWatchLogState.value()
                tick.intValue = 0 // reset
            }
            delay(1000)
            tick.intValue++ // increment
            total.intValue++ // increment
        }
    }
}
