/*
 * Composes the assistant screen from one AiViewState snapshot. It first pushes space, listening,
 * background, search type and floating-button state into the shared SpaceScreenState. Then it
 * builds the answer list, the assistant media with its caption, and two dialogs. The list's bottom
 * inset is read from the layout state's floating-button padding after those updates have run.
 * Clipboard copying and dialog dismissal are routed back to AiViewModel.
 */
package ai.screen.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ai.AiViewModel
import app.calratra.android.domain.common.model.content.MediaContentItem
import q2.SpaceScreenState
import assistant.model.AiViewState
import ui.ai.component.AudioRecorderPermissionDialog
import ui.ai.component.RanOutOfCreditDialog

class AiScreenContent2(
    private val layoutState: SpaceScreenState,
    private val viewModel: AiViewModel,
    private val onAction: (MediaContentItem) -> Unit,
    private val creditDialogState: State<() -> Unit>
) : @Composable (AiViewState, PaddingValues) -> Unit {

    @Composable
    override fun invoke(viewState: AiViewState, innerPadding: PaddingValues) {
        val selectedSpace = viewState.currentAppSpace
        val isListening = viewState.isListening
        val isUploading = viewState.isUploading
        val searchType = viewState.searchType
        val hasResults = viewState.isShowingContentResult
        val isResponding = viewState.isThinking

        val assistance = viewState.assistanceState
        val assistanceMediaUrl = assistance.mediaUrl
        val showLottie = assistance.shouldLoadLottie

        val shouldLoadSilentWaveFormLottie = viewState.shouldLoadSilentWaveFormLottie
        val shouldLoadSpeakingWaveFormLottie = viewState.shouldLoadSpeakingWaveFormLottie
        val silentWaveFormUrl = viewState.silentWaveFormUrl
        val speakingWaveFormUrl = viewState.speakingWaveFormUrl
        val contentResultList = viewState.contentResultList
        val isAssistantSpeaking = viewState.isSpeaking
        val shouldShowCustomPermissionDialog = viewState.shouldShowCustomPermissionDialog
        val shouldShowRanOutOfRequestCreditStateDialog =
            viewState.shouldShowRanOutOfRequestCreditStateDialog

        // These run on every recomposition with the current snapshot. The floating-button update
        // gets both hasResults and the selected space.
        updateSpace(layoutState, selectedSpace)
        updateListeningState(layoutState, isListening, isUploading)
        updateScreenBackground(layoutState)
        updateSearchType(layoutState, searchType)
        updateSpaceFloatingButton(layoutState, hasResults, selectedSpace)

        // This is the bottom padding of the floating input area, handed to the list as
        // inputBarHeight.
        val inputHeight: Dp = layoutState.currentPaddingConfig().floatingButtonPadding
            .calculateBottomPadding()

        // menuTapCoroutine is bound to viewModel::copyToClipboard, and onAction is passed through
        // for taps on media items.
        updateAiContentList(
            isResponding = isResponding,
            hasResults = hasResults,
            topPadding = layoutState.topPadding,
            inputBarHeight = inputHeight,
            contentResultList = contentResultList,
            menuTapCoroutine = viewModel::copyToClipboard,
            onAction
        )

        // The media is lifted from the bottom by the same amount as the layout's top padding.
        val assistanceModifier = Modifier.padding(bottom = layoutState.topPadding)

        // This gets hasResults, the speaking flag, both waveform lottie flags and their URLs, plus
        // the assistance media URL. The choice of what to render is made inside AiAssistanceMedia.
        AiAssistanceMedia(
            hasResults,
            isAssistantSpeaking,
            showLottie,
            shouldLoadSilentWaveFormLottie,
            shouldLoadSpeakingWaveFormLottie,
            silentLottieUrl = silentWaveFormUrl,
            waveformUrl = speakingWaveFormUrl,
            assistanceMediaUrl,
            assistanceModifier
        )
        // The character's message of its current state, over its media.
        if (!hasResults) MediaTextCrossfade(assistance.text)(assistance.text.isNotEmpty())

        // Both dialogs are composed on every pass, and their flags from the state decide whether
        // they show. Dismissing either one calls back into the view model.
        AudioRecorderPermissionDialog(
            showDialog = shouldShowCustomPermissionDialog,
            onDismiss = viewModel::dismissPermissionDialog
        )

        // creditDialogState.value is read here, so each recomposition uses the latest pricing
        // navigation lambda.
        RanOutOfCreditDialog(
            visible = shouldShowRanOutOfRequestCreditStateDialog,
            onDismiss = viewModel::dismissRanOutOfCreditDialog,
            onNavigateToPricing = creditDialogState.value
        )
    }
}
