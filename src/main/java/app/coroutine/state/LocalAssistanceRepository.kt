package app.coroutine.state

import androidx.datastore.core.DataStore
import app.calratra.android.data.subscription.model.LocalSubscriptionDTO

/** Stored subscription state: whether the user may still send AI requests. */
class LocalAssistanceRepository(private val store: DataStore<LocalSubscriptionDTO>) {
    suspend fun updateBooleanFlag(value: Boolean) {
        store.updateData { it.copy(userCanConsumeRequest = value) }
    }

    /** Whether the subscription state must be fetched again. */
    suspend fun setSyncRequired(value: Boolean) {
        store.updateData { it.copy(syncRequired = value) }
    }
}
