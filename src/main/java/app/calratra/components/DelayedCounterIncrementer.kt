/*
 * A suspend lambda that, only when both counter and threshold are positive, waits 500 ms and then
 * adds one to increment; otherwise it returns at once.
 */
package app.calratra.components

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class DelayedCounterIncrementer(
    private val threshold: Int,
    private val counter: MutableIntState,
    private val increment: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (counter.intValue > 0 && threshold > 0) {
            kotlinx.coroutines.delay(500L)
            increment.intValue = increment.intValue + 1
        }
    }
}
