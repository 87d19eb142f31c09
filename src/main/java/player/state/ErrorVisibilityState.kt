package player.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/** How often the player error view was shown, and whether the SDK error view may show. */
class ErrorVisibilityState {
    var showPlayerErrorViewCount: MutableIntState = mutableIntStateOf(0)
    /**
     * Starts true: the SDK error view may show until something clears it.
     */
    var showPlayerErrorViewForSDK: MutableState<Boolean> = mutableStateOf(true)
}
