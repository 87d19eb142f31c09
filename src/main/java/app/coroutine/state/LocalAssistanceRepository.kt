package app.coroutine.state

import androidx.datastore.core.DataStore
import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.calratra.android.data.subscription.model.LocalSubscriptionDTO
import kotlinx.coroutines.flow.first

/**
 * One local data store: the stored subscription state (whether the user may still send AI
 * requests) or the stored assistance config, whichever store it is built on.
 */
class LocalAssistanceRepository(private val store: DataStore<*>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun updateBooleanFlag(value: Boolean) {
        (store as DataStore<LocalSubscriptionDTO>).updateData { it.copy(userCanConsumeRequest = value) }
    }

    /** Whether the subscription state must be fetched again. */
    @Suppress("UNCHECKED_CAST")
    suspend fun setSyncRequired(value: Boolean) {
        (store as DataStore<LocalSubscriptionDTO>).updateData { it.copy(syncRequired = value) }
    }

    /** The stored assistance config: states, spaces and wave form. */
    suspend fun getAssistanceConfig(): LocalAssistanceConfigDTO = store.data.first() as LocalAssistanceConfigDTO
}
