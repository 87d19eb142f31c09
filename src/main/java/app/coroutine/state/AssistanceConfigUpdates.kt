package app.coroutine.state

import androidx.datastore.core.DataStore
import app.calratra.android.data.assistance.local.model.LocalAiWaveFormDTO
import app.calratra.android.data.assistance.local.model.LocalAppSpaceDTO
import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.calratra.android.data.assistance.local.model.LocalAssistanceStateDTO

/** Replaces the stored assistance states, keeping the rest of the assistance config. */
class AssistanceStatesUpdate(private val states: List<LocalAssistanceStateDTO>) : (LocalAssistanceConfigDTO) -> LocalAssistanceConfigDTO {
    /**
     * The list is stored as given, so an empty list clears the stored states; all other fields are
     * copied unchanged.
     */
    override fun invoke(config: LocalAssistanceConfigDTO) = config.copy(assistanceStates = states)
}

/** Replaces the stored spaces. */
class SpacesUpdate(private val spaces: List<LocalAppSpaceDTO>) : (LocalAssistanceConfigDTO) -> LocalAssistanceConfigDTO {
    /**
     * Each update only maps the current config to a new one, so DataStore can apply it inside one
     * atomic read-modify-write.
     */
    override fun invoke(config: LocalAssistanceConfigDTO) = config.copy(spaces = spaces)
}

/** Replaces the stored wave form. */
class WaveFormUpdate(private val waveForm: LocalAiWaveFormDTO) : (LocalAssistanceConfigDTO) -> LocalAssistanceConfigDTO {
    /**
     * Only the wave form changes; states and spaces keep their stored values.
     */
    override fun invoke(config: LocalAssistanceConfigDTO) = config.copy(aiWaveForm = waveForm)
}

/** Writes one change to the assistance config store. */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<*>.update(change: (LocalAssistanceConfigDTO) -> LocalAssistanceConfigDTO) {
    (this as DataStore<LocalAssistanceConfigDTO>).updateData { change(it) }
}
