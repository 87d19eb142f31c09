/*
 * Groups the dependencies a chat result flow needs, and gives it one way to report a failure as an
 * error response.
 */
package search

import ai2.AiConfigFetcher
import app.account.AccountTokenSource
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.ai.model.ChatRequestAiResult
import app.account.AccountDataSource
import kotlinx.coroutines.flow.FlowCollector
import shared.CompositeSource

/** What [ChatResultFlow] polls with: the request config, the chat API and the plan's quota. */
class AiChatRepository(
    val configFetcher: AiConfigFetcher,
    val planLimitHandler: AccountDataSource,
    val planRequester: AccountTokenSource,
    val remoteApi: CompositeSource,
) {
    /**
     * The failure is emitted into the collector as an ApiResponse.Error instead of thrown, so the
     * consumer receives it as a value, with status as its code.
     */
    suspend fun emitError(collector: FlowCollector<ApiResponse<ChatRequestAiResult>>, message: String, status: Int) {
        collector.emit(ApiResponse.Error(message = message, code = status))
    }
}
