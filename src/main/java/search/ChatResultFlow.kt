/*
 * Polls checkResult for one request until it reaches a final status or the configured time limit
 * runs out. It then emits one success into the collector or reports an error through
 * chatRepository.emitError. A successful result first updates the account plan state and may count
 * a consumption. It is then checked for a non-empty answer of its type.
 */
package search

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.ai.remote.model.ChatRequestAiResultDTO
import app.calratra.android.domain.ai.model.AiAnswerData
import app.calratra.android.domain.ai.model.AiAnswerType
import app.calratra.android.domain.ai.model.ChatRequestAiResult
import app.calratra.android.domain.ai.model.ChatRequestAiResultStatus

import app.calratra.android.data.common.model.toMediaContentItem

import kotlinx.collections.immutable.toImmutableList

import kotlinx.coroutines.flow.FlowCollector

import kotlinx.coroutines.delay

class ChatResultFlow(
    private val chatRepository: AiChatRepository,
    private val requestId: String?,
    private val format: String?,
    private val source: String?
) {
    
    suspend fun collect(collector: FlowCollector<ApiResponse<ChatRequestAiResult>>) {
        // Keys of every answer type except UNKNOWN, sent with each poll.
        val aiAnswerTypes = AiAnswerType.entries.filter { it != AiAnswerType.UNKNOWN }.map { it.key }
        val config = chatRepository.configFetcher.fetchConfig()
        
        // Checked after fetchConfig, so config is fetched even for a blank id, and a null or empty
        // id ends with a 400 error before any poll.
        if (requestId.isNullOrEmpty()) {
            chatRepository.emitError(collector, "invalid requestId", 400)
            return
        }
        
        val startMs = System.currentTimeMillis()
        val timeoutMs = config.checkResultTimeOutMs
        var dto: ChatRequestAiResultDTO? = null
        // Assigned only in the Success branch, and the loop breaks only after such an assignment,
        // so it is set whenever it is read after the loop.
        lateinit var status: ChatRequestAiResultStatus
        
        // Poll the result until it is final or the time limit is reached
        while (true) {
            val elapsed = System.currentTimeMillis() - startMs
            
            if (elapsed >= timeoutMs) {
                // Integer division truncates, so a 2500 ms limit reads as 2 seconds.
                val msg = "Time limit of %time% seconds exceeded".replace("%time%", (timeoutMs / 1000).toString())
                chatRepository.emitError(collector, msg, 408)
                return
            }
            
            val response = chatRepository.remoteApi.api.checkResult(
                requestId, format, source, aiAnswerTypes
            )
            
            // A response that is neither Error nor Success goes back to the timeout check at once,
            // without the delay below.
            when (response) {
                is ApiResponse.Error -> {
                    chatRepository.emitError(collector, response.message, response.code)
                    return
                }
                is ApiResponse.Success -> {
                    dto = response.data
                    status = ChatRequestAiResultStatus.fromValue(dto?.status)
                }
                else -> continue
            }
            
            if (status == ChatRequestAiResultStatus.SUCCESSFUL) {
                // A null plan or null flag counts as true, so sync receives false only when the
                // server sends an explicit false.
                val canConsume = dto?.userPlan?.canConsumeRequest != false
                chatRepository.planLimitHandler.sync(canConsume)
                break
            }
            
            if (status == ChatRequestAiResultStatus.FAILED) {
                chatRepository.emitError(collector, dto?.errorMsg ?: "", 500)
                return
            }
            
            if (status == ChatRequestAiResultStatus.UNKNOWN) {
                chatRepository.emitError(collector, "Understand status", 400)
                return
            }
            
            // Any status other than the three above reaches here and polls again. The wait never
            // passes the limit: with a 2000 ms delay and 500 ms left it sleeps 500 ms, and the
            // next pass hits the timeout check.
            val remaining = timeoutMs - (System.currentTimeMillis() - startMs)
            val delayMs = minOf(config.checkResultDelayMs, remaining)
            if (delayMs > 0 && remaining > 0) {
                delay(delayMs)
            }
        }
        
        val consumptionType = dto?.userPlan?.consumptionType?.lowercase()
        // Counted only when a plan is present and its consumption type, in any letter case, is not
        // "plan"; a null type counts nothing.
        if (dto != null && dto.userPlan != null && consumptionType != null && consumptionType != "plan") {
            chatRepository.planLimitHandler.countConsumption()
        }
        
        // Missing fields fall back to empty strings and an empty list, so the check below can
        // reject them.
        val results = dto?.results
        val audio = results?.audio ?: ""
        val dtoType = results?.type
        val answerType = AiAnswerType.fromValue(dtoType)
        val videos = (results?.videos ?: emptyList()).map { it.toMediaContentItem() }.toImmutableList()
        val text = results?.text ?: ""
        val aiAnswerData = AiAnswerData(audio, text, answerType, videos)
        val threadId = dto?.threadId ?: ""
        val errorMsg = dto?.errorMsg ?: ""
        val chatRequestAiResult = ChatRequestAiResult(errorMsg, threadId, aiAnswerData, status)
        
        // Only TEXT, VIDEOS and AUDIO are checked, each against its own field; any other type
        // passes even with every field empty.
        val validate = when {
            chatRequestAiResult.aiAnswer.type == AiAnswerType.TEXT && chatRequestAiResult.aiAnswer.text.isEmpty() -> false
            chatRequestAiResult.aiAnswer.type == AiAnswerType.VIDEOS && chatRequestAiResult.aiAnswer.videos.isEmpty() -> false
            chatRequestAiResult.aiAnswer.type == AiAnswerType.AUDIO && chatRequestAiResult.aiAnswer.audio.isEmpty() -> false
            else -> true
        }
        
        if (!validate) {
            chatRepository.emitError(collector, "invalid result", 400)
        } else {
            collector.emit(ApiResponse.Success(chatRequestAiResult))
        }
    }
}
