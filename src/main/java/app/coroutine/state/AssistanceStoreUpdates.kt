package app.coroutine.state

import androidx.datastore.core.DataStore
import app.calratra.android.data.assistance.local.model.LocalAiWaveFormDTO
import app.calratra.android.data.assistance.local.model.LocalAppSpaceDTO
import app.calratra.android.data.assistance.local.model.LocalAssistanceConfigDTO
import app.calratra.android.data.assistance.local.model.LocalAssistanceStateDTO

/** One write to the stored assistance config: replaces one part and keeps the rest. */
typealias AssistanceStoreUpdate = (LocalAssistanceConfigDTO) -> LocalAssistanceConfigDTO

fun AssistanceStatesUpdate(states: List<LocalAssistanceStateDTO>): AssistanceStoreUpdate = { it.copy(assistanceStates = states) }

fun SpacesUpdate(spaces: List<LocalAppSpaceDTO>): AssistanceStoreUpdate = { it.copy(spaces = spaces) }

fun WaveFormUpdate(waveForm: LocalAiWaveFormDTO): AssistanceStoreUpdate = { it.copy(aiWaveForm = waveForm) }

/** Applies [change] to the stored config in one store transaction. */
suspend fun DataStore<LocalAssistanceConfigDTO>.update(change: AssistanceStoreUpdate) {
    updateData { change(it) }
}
