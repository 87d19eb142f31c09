/*
 * Compose UI for the AI input bar, a voice recorder row and a microphone permission dialog.
 * AiBottomBar picks one of three layouts from its flags: a cancel button, a text field with send,
 * or VoiceRecordBar. It can add a close-result button after any of them. VoiceRecordBar holds the
 * permission handle, a coroutine scope and two remembered refs. A tap starts a timeout coroutine
 * that shares these refs and reports through the latest onVoiceToggle.
 */
package ui.ai.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import app.ui.space.rememberCalratraPermission
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calratra.android.R
import app.calratra.android.core.utils.model.AssistantStateType
import kotlinx.collections.immutable.ImmutableList

/**
 * The AI space's input bar (also called JeekoAiBottomBar). While thinking or answering it offers
 * only the matching cancel; otherwise, in text mode, the question field with send, or the switch
 * to typing. The voice recorder's hold button is not part of this build, so voice mode offers the
 * switch to text.
 */
@Composable
fun AiBottomBar(
    maxAudioDuration: Long,
    animationDuration: Int,
    isTextMode: Boolean,
    isShowingContentResult: Boolean,
    isThinking: Boolean,
    isAnswering: Boolean,
    isListening: Boolean,
    isVoiceMode: Boolean,
    topPadding: Dp,
    bottomBarHeight: Float,
    hint: String,
    query: String,
    floatingButtonPadding: PaddingValues,
    assistantStateType: AssistantStateType,
    keyboardController: SoftwareKeyboardController?,
    amplitudes: ImmutableList<Float>,
    onToggleToChatMode: () -> Unit,
    onToggleToVoiceMode: () -> Unit,
    onCloseResult: () -> Unit,
    onSend: () -> Any?,
    onCancelAnswering: () -> Unit,
    onCancelThinking: () -> Unit,
    onVoiceToggle: (Boolean) -> Unit,
    onQueryChange: (String) -> Unit,
    onVoicePermission: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The height is bottomBarHeight taken as dp. The end padding is a third of topPadding, so
    // 24.dp gives 8.dp.
    Row(
        modifier.fillMaxWidth().height(bottomBarHeight.dp).padding(end = topPadding / 3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Branch order decides precedence: isThinking beats isAnswering, which beats isTextMode.
        // With both of the first two set, only the cancel-thinking button shows.
        when {
            isThinking -> TextButton(onCancelThinking) { Text(stringResource(R.string.ai_cancel_thinking)) }
            isAnswering -> TextButton(onCancelAnswering) { Text(stringResource(R.string.ai_cancel_answering)) }
            isTextMode -> {
                // The field takes the row's remaining width. Its IME Send action calls onSend and
                // then hides the keyboard. It does not check the query the way the button below
                // does.
                OutlinedTextField(
                    query, onQueryChange, Modifier.weight(1f),
                    placeholder = { Text(hint) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = { onSend(); keyboardController?.hide() }),
                )
                // The button is enabled only when the query has a non-whitespace character, so "
                // " keeps it disabled.
                TextButton({ onSend(); keyboardController?.hide() }, enabled = query.isNotBlank()) {
                    Text(stringResource(R.string.ai_send))
                }
            }
            else -> {
                // Reached whenever none of the three flags is set, whatever isVoiceMode says. The
                // recorder takes the remaining width.
                VoiceRecordBar(maxAudioDuration, isListening, amplitudes, onVoiceToggle, onVoicePermission, Modifier.weight(1f))
                // While listening, the only control left is the recorder's stop button.
                if (!isListening) TextButton(onToggleToChatMode) { Text(stringResource(R.string.ai_chat_mode)) }
            }
        }
        // Added after whichever branch ran, but never while thinking or answering. At those times
        // only a cancel button shows.
        if (isShowingContentResult && !isThinking && !isAnswering) {
            TextButton(onCloseResult) { Text(stringResource(R.string.ai_close_result)) }
        }
    }
}

/**
 * Tap to record, tap again to send; the recording also ends after [maxAudioDuration] ms. The live
 * levels show while listening. Without the microphone permission a tap asks for it, and a refusal
 * goes to onVoicePermission(false), which shows the app's permission dialog.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun VoiceRecordBar(
    maxAudioDuration: Long,
    isListening: Boolean,
    amplitudes: ImmutableList<Float>,
    onVoiceToggle: (Boolean) -> Unit,
    onVoicePermission: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A refusal from the permission request is reported as onVoicePermission(false).
    val permission = rememberCalratraPermission(Manifest.permission.RECORD_AUDIO, onVoicePermission) { onVoicePermission(false) }
    val scope = rememberCoroutineScope()
    // Plain Ref holders, remembered across recompositions and handed to the timeout coroutine.
    // Writing them does not trigger recomposition.
    val recording = remember { Ref.BooleanRef() }
    val startedAt = remember { Ref.LongRef() }
    // The coroutine calls toggle.value, so after a recomposition it reaches the newest
    // onVoiceToggle instead of the lambda captured at launch.
    val toggle = rememberUpdatedState(onVoiceToggle)
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (isListening) {
            WaveformRecorder(amplitudes, 180, 2f, 1f, 2f, Modifier.weight(1f).height(32.dp))
            // Clears the flag shared with the timeout coroutine before the caller is told that
            // recording stopped.
            TextButton({ recording.element = false; toggle.value(false) }) { Text(stringResource(R.string.ai_voice_stop)) }
        } else {
            // Without the permission, this tap only requests it and starts nothing. With it, the
            // timeout gets maxAudioDuration in whole seconds: 30_000 ms gives 30, and 30_999 also
            // gives 30.
            TextButton({
                if (!permission.isGranted) permission.request()
                else scope.launch { recordingTimeoutCoroutine(recording, startedAt, { toggle.value(it) }, maxAudioDuration / 1000) }
            }) { Text(stringResource(R.string.ai_voice_talk)) }
        }
    }
}

/** The app's own microphone permission dialog, shown when the system permission was refused. */
@Composable
fun AudioRecorderPermissionDialog(showDialog: Boolean, onDismiss: () -> Unit) {
    // Nothing is composed while the dialog is hidden.
    if (!showDialog) return
    // The only button reuses the close-result string and calls onDismiss, as tapping outside the
    // dialog does.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.ai_close_result)) } },
        title = { Text(stringResource(R.string.audio_permission_title)) },
        text = { Text(stringResource(R.string.audio_permission_message)) },
    )
}
