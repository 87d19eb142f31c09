package player.state

import app.assistance.ui.AssistanceScreenBase
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import counters.CounterProvider
import counters.PlayerCounters
import visibility.ErrorVisibilityState
import visibility.ObserverState

/**
 * Compose-backed state; counters and flags come from the injected PlayerCounters and
 * ErrorVisibilityState, only listening is owned here.
 */
class ViewLogState(
    private val logScope: PlayerCounters,
    private val viewScope: ErrorVisibilityState,
    resumeCommit: Boolean
) : AssistanceScreenBase(syncFence = true, resumeCommit = resumeCommit), CounterProvider, ObserverState {

    private val viewCount = mutableStateOf(false)

    private val logCount = mutableLongStateOf(0L)

    private val viewFlag = mutableStateOf(false)

    private val logFlag = mutableStateOf(false)

    private val isListening = mutableStateOf(true)

    fun recordInteraction() {
        // Any interaction re-enables listening before the count grows, so observers see both
        // changes together.
        isListening.value = true
        logCount.value++
    }

    override fun getViewCounter(): MutableIntState = viewScope.counter

    override fun getLogCounter(): MutableIntState  = logScope.counter

    override fun getViewFlag(): MutableState<Boolean> = viewScope.flag

    override fun getLogFlag(): MutableIntState =  logScope.flag

    override fun getListening(): MutableState<Boolean> = isListening
}
