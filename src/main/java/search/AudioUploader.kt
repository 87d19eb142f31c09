/*
 * Uploads an audio file with the configured upload timeout, the user's time zone and the text
 * language, then maps the reply into a ChatRequestAi holding the request and thread ids. An error
 * result with code 402 is followed by planLimitHandler.sync(false), and the result is returned
 * either way.
 */
package search

import app.calratra.android.common.network.ApiResponse
import app.calratra.android.domain.ai.model.ChatRequestAi

import app.subscription.plan.ApiResponseMapperKt

import ai2.AiConfigFetcher

import app.account.AccountDataSource

import shared.CompositeSource

import java.io.File

class AudioUploader(
    private val configRepository: AiConfigFetcher,
    private val planLimitHandler: AccountDataSource,
    private val remoteApi: CompositeSource
) {
    suspend fun uploadFile(file: File, userTz: String, textLanguage: String): ApiResponse<*> {
        val config = configRepository.fetchConfig()
        val uploadTimeOutMs = config.uploadTimeOutMs
        val response = remoteApi.api.uploadAudio(file, uploadTimeOutMs, userTz, textLanguage)
        // Null request or thread ids become empty strings.
        val normalize = ApiResponseMapperKt.transform(response, null) { ChatRequestAi(it.requestId.orEmpty(), it.threadId.orEmpty()) }
        
        if (normalize is ApiResponse.Error) {
            normalize.message
            if (normalize.code == 402) {
                planLimitHandler.sync(false)
            }
        }
        
        return normalize
    }
}
