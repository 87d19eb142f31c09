/*
 * Sends a key and its update map through the use case, then cancels the given Job even if the call
 * throws; that exception still reaches the caller.
 */
package app.subscription.sync

import logs.PostLogEventUseCase
import kotlinx.coroutines.Job

class SubscriptionStateWriter(
    private val repository: PostLogEventUseCase,
    private val key: String,
    private val updates: Map<String, Any>,
    private val job: Job
) {

    suspend fun write() {

        try {
            repository.execute(key, updates)
        } finally {
            job.cancel()
        }
    }
}
