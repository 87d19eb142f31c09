/*
 * Looks up the AssistanceState for a requested type in the list supplied through
 * LocalAssistanceStates, and uses a default instance when nothing matches. The composable fills a
 * remembered state with that lookup on first composition. An effect then repeats the lookup
 * whenever the type or the supplied list changes, and writes only when the result differs.
 */
package q2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AssistanceState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun baseAssistanceStateBinder(stateType: AssistantStateType): AssistanceState {

    val assistantStates = LocalAssistanceStates.current

    // This runs only once; without the effect below, later changes to the type or the list would
    // never reach the returned value.
    val stateHolder = remember { mutableStateOf(findAssistanceState(stateType, assistantStates)) }

    LaunchedEffect(stateType, assistantStates) {
        val assistanceState = findAssistanceState(stateType, assistantStates)

        if (stateHolder.value != assistanceState) {
            stateHolder.value = assistanceState
        }
    }

    return stateHolder.value
}

// Falls back to a default state when no entry matches the requested type.
fun findAssistanceState(
    type: AssistantStateType,
    assistantStates: ImmutableList<AssistanceState>
): AssistanceState {
    return assistantStates.find { it.state == type } ?: AssistanceState()
}

/**
 * When no provider is present, the list is empty, so every lookup returns a default
 * AssistanceState.
 */
val LocalAssistanceStates: ProvidableCompositionLocal<ImmutableList<AssistanceState>> =
    staticCompositionLocalOf{ persistentListOf() }
