/*
 * Maps the AI view state, the screen layout and the view model's handlers onto a single
 * AiBottomBar call. The bar reads everything it shows from that state and reports each user action
 * back to the view model or the layout. Missing state values fall back to defaults: zero audio
 * duration, false flags, empty strings, an empty amplitude list and the INIT assistant state.
 */
package ai.screen.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.calratra.android.core.utils.model.AssistantStateType
import assistant.model.AiInputMode
import assistant.model.AiViewState
import ui.ai.component.AiBottomBar
import app.state.StateWrapper
import utils.orFalse
import kotlinx.collections.immutable.toImmutableList
import q2.SpaceScreenState
import ai.AiViewModel

/**
 * The function reads uiState.value.value at each argument, so a null wrapped value gives the
 * default in every field at once, and the text-mode flag is then false because null never equals
 * TEXT. The send lambda and both VoiceToggleCallback objects are remembered, keyed on what they
 * capture, so recomposition keeps the same instances while viewModel, layout and focusManager stay
 * the same. The start padding is the sum of topPadding and contentPadding.
 */
@Composable
fun AiScreenContent(
    layout: SpaceScreenState,
    viewModel: AiViewModel,
    bottomBarHeight: Float,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    uiState: State<StateWrapper<AiViewState>>,
    voiceModeState: MutableState<Boolean>
) {
    // The arguments are passed by position, so their order must match the AiBottomBar
    // parameter list exactly.
    AiBottomBar(
        uiState.value.value?.maxAudioDuration ?: 0L,
        layout.animationDuration,
        uiState.value.value?.searchType == AiInputMode.TEXT,
        uiState.value.value?.isShowingContentResult.orFalse(),
        uiState.value.value?.isThinking.orFalse(),
        uiState.value.value?.isAnswering.orFalse(),
        uiState.value.value?.isListening.orFalse(),
        voiceModeState.value,
        layout.topPadding,
        bottomBarHeight,
        uiState.value.value?.currentAppSpace?.textFieldHint ?: "",
        uiState.value.value?.searchQuery ?: "",
        layout.paddingConfig.value.floatingButtonPadding,
        uiState.value.value?.assistantStateType ?: AssistantStateType.INIT,
        keyboardController,
        (uiState.value.value?.amplitudes ?: emptyList()).toImmutableList(),
        viewModel::onToggleToChatMode,
        viewModel::onToggleToVoiceMode,
        viewModel::closeAiMessageResult,
        // Send (PlayerActionLambda kind 2's work, which is left out with the player): clear focus,
        // send the typed question (the model skips an empty one), dismiss.
        remember(focusManager, viewModel, layout) { { focusManager.clearFocus(); viewModel.sendQuery(); layout.onDismiss() } },
        viewModel::cancelAnswering,
        viewModel::cancelThinking,
        // VoiceToggleCallback 0: voice start/stop; 1: the typed query.
        remember(viewModel, layout) { VoiceToggleCallback(viewModel, layout, 0) },
        remember(viewModel, layout) { VoiceToggleCallback(viewModel, layout, 1) },
        viewModel::updateVoiceConfig,
        Modifier.padding(start = layout.topPadding + layout.contentPadding)
    )
}
