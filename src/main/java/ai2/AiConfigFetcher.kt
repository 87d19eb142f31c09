package ai2

import app.calratra.android.data.ai.local.model.LocalAiRequestConfigDTO
import app.calratra.android.domain.common.model.model.AiConfig
import app.coroutine.state.LocalAssistanceRepository
import repository.AiRepository

class AiConfigFetcher(val repository: AiRepository) {

    suspend fun fetchConfig(): AiConfig {
        // Both casts are unchecked; a repository of another type, or a config that is not the
        // local DTO, throws ClassCastException here.
        val config = (repository.repository as LocalAssistanceRepository).getAiRequestConfig() as LocalAiRequestConfigDTO
        return AiConfig(
            config.checkResultTimeOutMs,
            config.checkResultDelayMs,
            config.uploadTimeOutMs,
            config.maxAudioDuration,
        )
    }
}
