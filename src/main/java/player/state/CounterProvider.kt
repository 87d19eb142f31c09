package player.state

import androidx.compose.runtime.MutableIntState

/** Gives the player's view and log counters. */
interface CounterProvider {
    /**
     * Each returns a MutableIntState, so callers can write the count as well as read it.
     */
    fun getViewCounter(): MutableIntState
    fun getLogCounter(): MutableIntState
    fun getLogFlag(): MutableIntState
}
