package search

import ai2.AiConfigFetcher
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.ai.model.ChatRequestAiResult
import app.subscription.plan.SubscriptionStatusLoader
import kotlinx.coroutines.flow.FlowCollector
import remote.AiRemoteDataSource

/** What [ChatResultFlow] polls with: the request config, the chat API and the plan's quota. */
class AiChatRepository(
    val configFetcher: AiConfigFetcher,
    val planLimitHandler: SubscriptionStatusLoader,
    val planRequester: AiConfigFetcher,
    val remoteApi: AiRemoteDataSource,
) {
    suspend fun emitError(collector: FlowCollector<ApiResponse<ChatRequestAiResult>>, message: String, status: Int) {
        collector.emit(ApiResponse.Error(message = message, code = status))
    }
}
