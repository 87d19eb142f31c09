package app.assistance.ui

import androidx.compose.runtime.MutableState

/** A screen state whose listening flag the player and assistance observers read. */
interface AssistanceScreen {
    /**
     * Mutable and shared, so a write from one observer recomposes every reader.
     */
    val listening: MutableState<Boolean>
}
