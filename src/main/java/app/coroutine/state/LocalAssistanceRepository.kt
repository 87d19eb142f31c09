package app.coroutine.state

import androidx.datastore.core.DataStore
import app.calratra.android.data.ai.local.model.LocalAiConfigDTO
import app.calratra.android.data.ai.local.model.LocalAiRequestConfigDTO
import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.calratra.android.data.subscription.model.LocalSubscriptionDTO
import kotlinx.coroutines.flow.first

/**
 * One local data store: the stored subscription state (whether the user may still send AI
 * requests), the stored assistance config or the local AI config, whichever store it is built on.
 */
class LocalAssistanceRepository(private val store: DataStore<*>) {
    /** The store itself, for loaders that replace a part of the assistance config. */
    val dataStore: DataStore<*> get() = store

    /**
     * Each method casts the store to the type it expects. On a repository built over another
     * store, the cast itself passes and the call fails only once the stored value is used as that
     * type.
     */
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

    /** Parts of the stored assistance config, each read on its own. */
    suspend fun getAssistanceStates2() = getAssistanceConfig().assistanceStates
    /**
     * Each getter reads the store again, so two calls can see different snapshots if a write lands
     * between them.
     */
    suspend fun getSpaces2() = getAssistanceConfig().spaces
    suspend fun getAiWaveForm2() = getAssistanceConfig().aiWaveForm

    /** Notes that the user has opened the assistant now. */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateLastVisit(time: Long) {
        (store as DataStore<LocalAssistanceConfigDTO>).updateData { it.copy(lastVisitHelloScreen = time) }
    }

    /** The timings of a chat request, from the local AI config. */
    suspend fun getAiRequestConfig(): LocalAiRequestConfigDTO {
        // first() waits for the current value and then stops collecting, giving one snapshot of
        // the store.
        val config = store.data.first() as LocalAiConfigDTO
        // Arguments go by position: result timeout, result delay, upload timeout, max audio
        // duration. They must follow the constructor's parameter order.
        return LocalAiRequestConfigDTO(config.checkResultTimeOutMs, config.checkResultDelayMs, config.uploadTimeOutMs, config.maxAudioDuration)
    }

    /** The whole local AI config. */
    suspend fun getAiConfig(): LocalAiConfigDTO = store.data.first() as LocalAiConfigDTO
}
