package playerstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State of one CorePlayer: whether it plays once ready, whether the poster still covers the video,
 * whether playback failed, and the slots its content block fills (each drawn over the video).
 */
class CorePlayerState(playWhenReady: Boolean, isPosterVisible: Boolean) {
    val playWhenReady = mutableStateOf(playWhenReady)
    val isPosterVisible = mutableStateOf(isPosterVisible)
    /**
     * isError always starts false; only the play and poster flags come from the constructor.
     */
    val isError = mutableStateOf(false)
    var controlsVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Plain vars, not state, so replacing a slot does not by itself trigger recomposition.
     */
    var posterContent: (@Composable () -> Unit)? = null
    var errorContent: (@Composable () -> Unit)? = null
    var controllerContent: (@Composable () -> Unit)? = null
    var playerContent: (@Composable () -> Unit)? = null
}
