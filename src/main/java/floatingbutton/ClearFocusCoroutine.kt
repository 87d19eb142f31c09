/*
 * Reports the settled visibility to the current dismiss callback, then clears focus in either
 * case.
 */
package floatingbutton

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.clearFocus(transitionState: MutableTransitionState<Boolean>, focusManager: FocusManager, onDismissRef: State<(Boolean) -> Unit>) {
    // While the transition is still animating, the callback is skipped. Reading the State gives
    // the newest lambda at call time.
    if (transitionState.isIdle) {
        onDismissRef.value(transitionState.currentState)
    }
    focusManager.clearFocus()
}
