package playerlog

import androidx.compose.runtime.mutableIntStateOf

/** The player's watch-log counters: seconds played since the last log ([tick]) and in all ([total]). */
class LogCounters {
    /**
     * tick counts per log and total counts cumulatively; both start at zero.
     */
    val tick = mutableIntStateOf(0)
    val total = mutableIntStateOf(0)
}
