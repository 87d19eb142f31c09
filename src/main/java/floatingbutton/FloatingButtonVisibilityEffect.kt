/*
 * Handles one tap on the floating button. It does nothing when disabled or without a space.
 * Otherwise it closes the keyboard if expanded, clears the view model's flag when set, reports the
 * current state and flips the transition.
 */
package floatingbutton

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.calratra.android.domain.common.model.model.AppSpace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.isTrue

class FloatingButtonVisibilityEffect(
    val enabled: Boolean,
    val space: AppSpace?,
    val keyboardController: SoftwareKeyboardController?,
    val viewModel: FloatingButtonViewModel,
    val onToggle: (AppSpace, Boolean) -> Unit,
    val transitionState: MutableTransitionState<Boolean>,
    val expanded: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {

        if (!enabled || space == null) return

        // Hide the keyboard first and give it time to close
        if (expanded.value) {
            keyboardController?.hide()
            // Waits 250 ms so the keyboard has closed before the panel animates.
            delay(250)
        }

        val current = viewModel.uiStateFlow.value.data
        // Clearing runs in the view model's scope, so it does not hold up the toggle below.
        if (current?.hasFlag.isTrue()) viewModel.viewModelScope.launch { viewModel.clearFlag() }

        // onToggle gets the state before the flip, e.g. false while collapsed, after which the
        // target becomes true.
        onToggle(space, transitionState.currentState)
        transitionState.targetState = !transitionState.currentState
    }
}
