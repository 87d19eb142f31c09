/*
 * Its run only clears the local user held by the state manager.
 */
package app.assistant

class AnalyticsLogger(private val aiAssistanceStateHelper: AssistantStateManager) {
    suspend fun run() {
        aiAssistanceStateHelper.clearLocalUser()
    }
}
