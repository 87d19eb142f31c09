/*
 * Holds the Compose state of a player screen: public flags for playback, poster, end roll, errors,
 * full screen and network, plus private counters. Some values are read from inherited members such
 * as listening, isLoading and elapsedMillis. The counter and flag getters hand back state objects
 * owned by the PlayerCounters and ErrorVisibilityState passed in, so callers of the provider
 * interface work on those shared states.
 */
package player.state

import app.assistance.ui.AssistanceScreenBase
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf

class ViewLogState(
    private val logScope: PlayerCounters,
    private val viewScope: ErrorVisibilityState,
    resumeCommit: Boolean
) : AssistanceScreenBase(isVoiceEnabled = true, isTutorialShown = resumeCommit), CounterProvider, ObserverState {

    private val viewCount = mutableStateOf(false)

    private val logCount = mutableLongStateOf(0L)

    private val viewFlag = mutableStateOf(false)

    private val logFlag = mutableStateOf(false)

    private val isListening get() = listening

    val interactionCount get() = logCount

    @JvmField val isPlaying = mutableStateOf(false)
    @JvmField val isEnded = mutableStateOf(false)
    @JvmField val durationTime = mutableLongStateOf(0L)
    @JvmField val isPosterVisible = mutableStateOf(true)
    @JvmField val isPosterLoaded = mutableStateOf(false)
    @JvmField val isEndRollShown = mutableStateOf(false)
    @JvmField val isPlayerVisible = mutableStateOf(true)
    @JvmField val isErrorVisible = mutableStateOf(false)
    @JvmField val isFullScreen = mutableStateOf(false)
    @JvmField val isOnline = mutableStateOf(true)
    @JvmField val isPlayerReady = mutableStateOf(false)
    @JvmField val buffered = mutableLongStateOf(0L)
    /** The controllers' flag: hidden while the overlay isn't listening (a tap on the player toggles it). */
    val isControllerHidden = derivedStateOf { !listening.value }
    /** The loading indicator's flag (the player buffering). */
    val isVisible get() = isLoading
    val position get() = elapsedMillis
    val duration get() = durationTime

    fun recordInteraction() {
        // Setting listening to true makes isControllerHidden false, so the controllers show; the
        // count is exposed as interactionCount.
        isListening.value = true
        logCount.value++
    }

    override fun getViewCounter(): MutableIntState = viewScope.showPlayerErrorViewCount

    /**
     * Both log getters read logScope: this one gives the end-event count, and getLogFlag gives the
     * seek-event count.
     */
    override fun getLogCounter(): MutableIntState  = logScope.playerEndEventCount

    override fun getViewFlag(): MutableState<Boolean> = viewScope.showPlayerErrorViewForSDK

    override fun getLogFlag(): MutableIntState =  logScope.playerSeekEventCount

}
