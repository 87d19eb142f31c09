package floatingbutton

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Waits for the first matching snapshot value, then applies the requested target state.
internal suspend fun CoroutineScope.syncTargetState(transitionState: MutableTransitionState<Boolean>, targetVisible: Boolean) {
    // Resumes on the first emitted value, the current state, so the target is set right after one
    // read.
    snapshotFlow { transitionState.currentState }.first { true }
    transitionState.targetState = targetVisible
}
