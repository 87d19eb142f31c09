/*
 * Waits for initialization, then collects conflated state updates, so a slow collector skips to
 * the latest.
 */
package app.sync

import app.assistant.AssistanceFlowCollector
import kotlinx.coroutines.flow.conflate

internal class FlowSubscriber(private val owner: AppDataStore) {
  suspend operator fun invoke() {
    owner.initializer.deferred.await()
    owner.currentState().updates.conflate().collect(AssistanceFlowCollector(owner, 1))
  }
}
