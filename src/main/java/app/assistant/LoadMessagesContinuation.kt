/*
 * Wraps a ChatResultFlow for the screen name, results string and current app space key in a cold
 * flow that re-emits its values each time it is collected.
 */
package app.assistant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.ChatResultFlow

internal class LoadMessagesContinuation(
    private val owner: AssistantViewModel,
    private val screenName: String,
    private val results: String
) : suspend () -> Flow<*> {
    override suspend operator fun invoke(): Flow<*> =
        flow { ChatResultFlow(owner.featureRepository, screenName, results, owner.getAppSpace()?.key).collect(this) }
}
