/*
 * Fetches the assistance-state configuration from the remote source and, when it succeeds with
 * both states and spaces present, maps it into local DTOs and stores them. The stored data is the
 * per-key character states, the app spaces and the waveform media, written as three separate
 * data-store updates in that order. Any failed or incomplete response is returned untouched and
 * nothing is written. The fetched response itself is always what the caller gets back, so storing
 * adds nothing to the return value.
 */
package app.assistance.usecase

import assistant.AssistantStates
import app.coroutine.state.AssistanceStatesUpdate
import app.coroutine.state.LocalAssistanceRepository
import app.coroutine.state.SpacesUpdate
import app.coroutine.state.WaveFormUpdate
import app.coroutine.state.update
import app.flow.state.ConfigRemoteDataSource
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.core.utils.model.AssistanceStateKey
import app.calratra.android.data.assistance.local.model.LocalAiWaveFormDTO
import app.calratra.android.data.assistance.local.model.LocalAppSpaceDTO
import app.calratra.android.data.assistance.local.model.LocalAssistanceStateAdditionalInfoDTO
import app.calratra.android.data.assistance.local.model.LocalAssistanceStateDTO
import app.calratra.android.data.assistance.remote.model.AssistanceStateConfigDTO
import app.calratra.android.data.assistance.remote.model.AssistanceStatesDetailsDTO

class AssistanceStatesLoader(
    private val configSource: ConfigRemoteDataSource,
    private val stateStore: LocalAssistanceRepository
) {

    suspend fun loadAssistanceStates(isFirstTime: Boolean): ApiResponse<*> {
        val r = configSource.fetchAssistanceStateConfig()
        // A non-success response goes straight back to the caller with no writes to the store.
        if (r !is ApiResponse.Success<*>) return r
        // Null data returns early. Non-null data of another type makes the cast throw instead.
        val dto = r.data as AssistanceStateConfigDTO? ?: return r

        // Required API structures
        val assistantStates = dto.assistantStates ?: return r // no have any message about update assistance states
        // Both required parts must be present. If either is null, nothing is stored, not even the
        // parts that did arrive.
        val spaces = dto.spaces ?: return r

        // INIT states: first-time states or the repeat-visit states, with message text and audio cleared
        val initAll = if (isFirstTime) {
            (assistantStates.enterFirstTimeStates ?: emptyList())
        } else {
            (assistantStates.enterMoreThatOneIfDoNotKnowKidName ?: emptyList())
        }
        // INIT keeps the images of the chosen list but blanks the text and audio. For example,
        // three first-time entries give three INIT records with empty message text and audio URL.
        // OPEN_GENERAL below uses the same list without clearing.
        val init = initAll.map { it.copy(messageText = "", messageAudioUrl = "") }

        // Build map of state key to its configured states
        val states: Map<AssistanceStateKey, List<AssistanceStatesDetailsDTO>> = mapOf(
            AssistanceStateKey.INIT to init,
            AssistanceStateKey.FIRST_TIME to (assistantStates.enterFirstTimeStates ?: emptyList()),
            AssistanceStateKey.SILENT_USER to (assistantStates.enterFirstTimeDoNotSpeakStates ?: emptyList()),
            AssistanceStateKey.MORE_TIME to (assistantStates.enterMoreThatOneIfDoNotKnowKidName ?: emptyList()),
            AssistanceStateKey.OPEN_SOS to (assistantStates.enterSos ?: emptyList()),
            AssistanceStateKey.OPEN_STORY to (assistantStates.enterStory ?: emptyList()),
            AssistanceStateKey.OPEN_VOD to (assistantStates.enterVod ?: emptyList()),
            AssistanceStateKey.OPEN_GENERAL to (initAll),
            AssistanceStateKey.RAN_OUT_OF_REQUEST_CREDIT to (assistantStates.ranOutOfRequestCredit ?: emptyList()),
            AssistanceStateKey.ERROR to (assistantStates.errorState ?: emptyList()),
            AssistanceStateKey.HOLD_BUTTON_ERROR to (assistantStates.holdButtonError ?: emptyList()),
            AssistanceStateKey.LISTENING to (assistantStates.listening ?: emptyList()),
            AssistanceStateKey.THINKING to (assistantStates.thinking ?: emptyList()),
            AssistanceStateKey.ANSWER_SPEAKING to (assistantStates.speakAnswering ?: emptyList()),
            AssistanceStateKey.UPLOADING to (assistantStates.uploading ?: emptyList()),
            AssistanceStateKey.OPTIONAL_UPDATE to (assistantStates.optionalUpdate ?: emptyList()),
            AssistanceStateKey.FORCE_UPDATE to (assistantStates.forceUpdate ?: emptyList()),
            AssistanceStateKey.VPN_ERROR to (assistantStates.vpnError ?: emptyList()),
            AssistanceStateKey.UNKNOWN_SPACE_ERROR to (assistantStates.unknownSpaceError ?: emptyList()),
            AssistanceStateKey.PERMISSION_ERROR to (assistantStates.permissionError ?: emptyList())
        )

        // Persist assistant states
        val records = buildList {
            // Which keys get stored, and in what order, comes from AssistantStates.states and not
            // from the map above. A registry type with no map entry adds no records, and a map key
            // missing from the registry is never stored.
            AssistantStates.states.forEach { (type, _) ->
                val list = states[type] ?: emptyList()
                val key = type.key
                // Each configured DTO becomes one record under the type's key, so a key with
                // several entries yields several records. Missing additional info becomes an empty
                // title and description.
                list.forEach { dto ->
                    add(
                        LocalAssistanceStateDTO(
                            key,
                            dto.characterImageType,
                            dto.characterImageUrl,
                            dto.messageText,
                            dto.messageAudioUrl,
                            LocalAssistanceStateAdditionalInfoDTO(
                                dto.additionalInfo?.title ?: "",
                                dto.additionalInfo?.description ?: ""
                            )
                        )
                    )
                }
            }
        }
        stateStore.dataStore.update(AssistanceStatesUpdate(records))

        // Persist spaces
        val mappedSpaces = spaces.map {
            LocalAppSpaceDTO(
                icon = it.icon,
                key = it.key,
                type = it.type,
                textFieldHint = it.textFieldHint,
                isFree = it.isFree,
                isDefault = it.isDefault
            )
        }
        // Each remote space maps field by field into a local space DTO, with the list order kept.
        stateStore.dataStore.update(SpacesUpdate(mappedSpaces))

        // Persist wave form
        val waveForm = LocalAiWaveFormDTO(
            silentWaveFormMediaType = dto.silentWaveForm?.type,
            speakWaveFormMediaType = dto.speakWaveForm?.type,
            silentWaveFormUrl = dto.silentWaveForm?.url,
            speakingWaveFormUrl = dto.speakWaveForm?.url
        )
        // If either waveform block is missing, its type and URL are stored as null rather than
        // skipped.
        stateStore.dataStore.update(WaveFormUpdate(waveForm))

        // The same success response that was fetched is returned after all three writes.
        return r
    }
}
