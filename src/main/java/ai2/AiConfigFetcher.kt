package ai2

import app.calratra.android.data.ai.local.model.LocalAiRequestConfigDTO
import app.calratra.android.domain.common.model.model.AiConfig
import app.coroutine.state.LocalAssistanceRepository
import shared.CompositeSource

/** Reads the chat timings from the local store of the AI config source. */
class AiConfigFetcher(val repository: CompositeSource, val kind: Int) {

    suspend fun fetchConfig(): AiConfig {
        // The source's local part must be the AI config store, or the cast throws
        // ClassCastException here.
        val config = (repository.repository as LocalAssistanceRepository).getAiRequestConfig() as LocalAiRequestConfigDTO
        return AiConfig(
            config.checkResultTimeOutMs,
            config.checkResultDelayMs,
            config.uploadTimeOutMs,
            config.maxAudioDuration,
        )
    }
}
