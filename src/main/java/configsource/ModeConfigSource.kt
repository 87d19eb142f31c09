package configsource

import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.coroutine.state.LocalAssistanceRepository
import assistantflow.AssistantFlowSource

/**
 * Reads the local assistance store; [kind] picks what is read (1: the assistance config the main
 * screen builds its spaces and states from).
 */
class ModeConfigSource(
    val repository: LocalAssistanceRepository,
    val kind: Int,
) : AssistantFlowSource {
    override suspend fun assistanceConfig(): LocalAssistanceConfigDTO = repository.getAssistanceConfig()
}
