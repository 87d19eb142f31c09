/*
 * Suspends until the source's Flow completes, passing each emission to an AssistanceFlowCollector
 * that wraps the callbacks.
 */
package callback

import app.assistant.AssistanceFlowCollector
import app.assistant.LoadMessagesContinuation
import kotlinx.coroutines.flow.Flow

class FlowCollectHandler(
    private val source: LoadMessagesContinuation,
    private val collector: AdsTrackingScope
) {
    suspend operator fun invoke() {
        val flow = source() as Flow<Any>
        flow.collect(AssistanceFlowCollector(collector, 2))
    }
}
