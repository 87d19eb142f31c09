/*
 * Formats millisecond times as clock strings and wraps them in remembered Compose values, so the
 * text is rebuilt only when its inputs change.
 */
package player3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * For example, 3725000 ms is 3725 s, giving "01:02:05", and 65000 ms gives "01:05"; the hour part
 * appears only when it is above zero, and leftover milliseconds are dropped.
 */
fun formatTime(timeMs: Long): String {
    val totalSeconds = timeMs / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds / 60) % 60
    val seconds = totalSeconds % 60

    return buildString {
        if (hours > 0) {
            append(hours.toString().padStart(2, '0'))
            append(":")
        }
        append(minutes.toString().padStart(2, '0'))
        append(":")
        append(seconds.toString().padStart(2, '0'))
    }
}

@Composable
fun rememberFormattedTime(timeMs: Long): String {
    // Keyed on timeMs, so the string is rebuilt only when the millisecond value changes.
    return remember(timeMs) {
        derivedStateOf {
            formatTime(timeMs)
        }
    }.value
}

@Composable
fun rememberTime(progressTime: String, durationTime: String): String {
    // Joins the two texts, giving for example "12:00 / 45:00", and rebuilds only when either one
    // changes.
    return remember(progressTime, durationTime) {
        derivedStateOf {
            "$progressTime / $durationTime"
        }
    }.value
}
