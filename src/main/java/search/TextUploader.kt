package search

import app.calratra.android.common.network.ApiResponse

import com.google.android.gms.internal.measurement.f2_2

import ai2.AiConfigFetcher

import app.subscription.plan.SubscriptionStatusLoader

import remote.AiRemoteDataSource

class TextUploader(
    private val configRepository: AiConfigFetcher,
    private val planLimitHandler: SubscriptionStatusLoader,
    private val remoteApi: AiRemoteDataSource
) {
    /**
     * Returns the normalized response, including errors, so callers can inspect the status
     * themselves.
     */
    suspend fun uploadText(text: String, userTz: String, textLanguage: String): ApiResponse<*> {
        val config = configRepository.fetchConfig()
        val uploadTimeOutMs = config.uploadTimeOutMs
        val response = remoteApi.api.uploadText(text, uploadTimeOutMs, userTz, textLanguage)
        val normalize = f2_2.t(response, null) { it }
        
        if (normalize is ApiResponse.Error) {
            normalize.message
            // Only a 402 updates the plan state, marking that no more requests can be consumed.
            if (normalize.code == 402) {
                planLimitHandler.sync(false)
            }
        }
        
        return normalize
    }
}
