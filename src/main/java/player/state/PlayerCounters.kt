package player.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** Counts of player end and seek events. */
class PlayerCounters {
    /**
     * Both start at zero; they are vars, so a whole state can be replaced.
     */
    var playerEndEventCount: MutableIntState = mutableIntStateOf(0)
    var playerSeekEventCount: MutableIntState = mutableIntStateOf(0)
}
