/*
 * Asks the manager's repository for assistance access, and throws NullPointerException when no
 * repository is set.
 */
package app.assistant

class AssistanceConfigFetcher(private val aiAssistanceStateHelper: AssistantStateManager) {
    suspend fun fetch() = aiAssistanceStateHelper.repository!!.checkAssistanceAccess()
}
