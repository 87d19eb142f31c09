/*
 * Fills the shared screen state with the given spaces and selects defaultSpace through setSpace.
 * It then stores spacesState as launcherHolder and calls copyFrom on the state.
 */
package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calratra.android.domain.common.model.model.AppSpace
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import q2.SpaceScreenState

class SpaceStateUpdater(
    val spaces: ImmutableList<AppSpace>,
    val defaultSpace: AppSpace,
    val spaceState: MutableState<SpaceScreenState>,
    val spacesState: State<((Boolean) -> Unit)?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = spaceState.value
        state.spaces = spaces
        state.setSpace(defaultSpace)
        // spaceState.value is read again after setSpace, so the holder goes on whichever state
        // instance is current at that point.
        val current = spaceState.value
        current.launcherHolder = spacesState
        current.copyFrom(current)
    }
}
