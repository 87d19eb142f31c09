/*
 * Sends an analytics event under the current user's id; an empty id is reported to Sentry, but the
 * event is still sent with it.
 */
package logs

import logapi.LogApiClient
import io.sentry.Sentry

data class PostLogEventUseCase(
    val repository: LogApiClient,
    val getUserIdUseCase: GetUserIdUseCase,
) {
    suspend fun execute(eventName: String, properties: Map<String, Any?>) {
        val userId = getUserIdUseCase()
        if (userId.isEmpty()) {
            Sentry.captureException(Throwable("PostLogEventUseCase : userId is empty"))
        }
        repository.logEvent(userId, eventName, properties)
    }

    /**
     * Lets the use case be called like a function.
     */
    suspend operator fun invoke(eventName: String, properties: Map<String, Any?>) = execute(eventName, properties)
}
