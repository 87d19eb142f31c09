package player.state

import androidx.compose.runtime.MutableState

/** Flags the player observers read. */
interface ObserverState {
    /**
     * Mutable, so observers may both read and clear the flag.
     */
    fun getViewFlag(): MutableState<Boolean>
}
