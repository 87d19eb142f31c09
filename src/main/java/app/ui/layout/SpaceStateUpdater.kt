package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calratra.android.domain.common.model.model.AppSpace
import collection.ItemList
import kotlinx.coroutines.CoroutineScope
import q2.SpaceScreenState

class SpaceStateUpdater(
    val spaces: ItemList,
    val defaultSpace: AppSpace,
    val spaceState: MutableState<SpaceScreenState>,
    val spacesState: State<*>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The default space is set after the item list, so setSpace already sees the new list.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val state = spaceState.value
        state.assistantStates = spaces
        state.setSpace(defaultSpace)
        val current = spaceState.value
        current.launcherHolder = ParametersAdapter(spacesState)
        // Copying the state onto itself re-publishes it after the fields were changed in place.
        current.copyFrom(current)
    }
}
