package assistantflow

import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO

/** The main screen's source of the stored assistance config (its states and the spaces list). */
interface AssistantFlowSource {
    /**
     * This is a suspend function, so it can be called only from a coroutine or another suspend
     * function.
     */
    suspend fun assistanceConfig(): LocalAssistanceConfigDTO
}
