/*
 * Maps each assistance-screen UI event to one side effect: a request on the permission state,
 * playing or stopping audio through the shared controller, running the current action callback,
 * copying text, or prefetching audio. Both playback branches stop current playback first. They
 * then cast the controller to MediaPlayerController and pass a reference to a view model method,
 * completeAssistanceAudio or resetAudioAnswering, named by method name and JVM signature.
 */
package ai.screen.content

import ai.AiViewModel
import android.content.Context
import androidx.compose.runtime.State
import app.coroutines.resume.UiEvent
import app.search.SettingsFunctionReference
import app.factory.ProviderFactory
import app.ui.space.CalratraPermissionState
import assistant.action.CopyToClipboard
import assistant.action.PlayAssistanceAudio
import assistant.action.PlayResult
import assistant.action.PreLoadAssistanceAudios
import assistant.action.StartRecordingAction
import assistant.action.StopAssistanceAudio
import assistant.action.TriggerAction
import core.player.SwitchingFunction
import playback.PlaybackUtils
import player2.AssistanceComponent
import player2.MediaPlayerController
import util.ClipboardUtils

/**
 * Handles a single UI event of the assistance screen.
 */
class AssistanceEventHandler(
    private val viewModel: AiViewModel,
    private val context: Context,
    private val onAction: State<() -> Unit>,
    private val uiState: State<*>,
    private val screenState: State<*>,
    private val audioController: AssistanceComponent,
    private val onFinished: CalratraPermissionState
) : suspend (UiEvent) -> Unit {
    /**
     * The when is used as a statement with no else branch, so an event of any type not listed here
     * does nothing.
     */
    override suspend fun invoke(event: UiEvent) {
        when (event) {
            is StartRecordingAction -> {
                // Starting a recording only calls request on the permission state; it leaves audio
                // playback untouched.
                onFinished.request()
            }

            is PlayAssistanceAudio -> {
                val player = audioController
                // Any clip already playing is stopped before the new URL starts. The following
                // cast requires the controller to be a MediaPlayerController, otherwise it throws
                // ClassCastException.
                PlaybackUtils.stopPlayback(player)
                (audioController as MediaPlayerController).play(
                    event.audioUrl,
                    ProviderFactory(4),
                    SettingsFunctionReference(
                        0,
                        viewModel,
                        AiViewModel::class.java,
                        "completeAssistanceAudio",
                        "completeAssistanceAudio()V",
                        0,
                        6
                    ),
                    false
                )
            }

            is PlayResult -> {
                val player = audioController

                // This is the same stop-then-play sequence as PlayAssistanceAudio, but it plays
                // event.audioResult and its reference targets resetAudioAnswering instead.
                PlaybackUtils.stopPlayback(player)
                (audioController as MediaPlayerController).play(
                    event.audioResult,
                    SwitchingFunction(viewModel, 5),
                    SettingsFunctionReference(
                        0,
                        viewModel,
                        AiViewModel::class.java,
                        "resetAudioAnswering",
                        "resetAudioAnswering()V",
                        0,
                        7
                    ),
                    false
                )
            }

            is StopAssistanceAudio -> {
                val player = audioController
                // Stopping goes through the same helper the playback branches use, with no
                // callback to the view model.
                PlaybackUtils.stopPlayback(player)
            }

            is TriggerAction -> {
                // The lambda is read from the State at event time, so the one most recently stored
                // there runs, not the one present when the handler was built.
                onAction.value.invoke()
            }

            is CopyToClipboard -> {
                // The text is copied with the Context given to the handler at construction.
                ClipboardUtils.copyText(context, event.text)
            }

            is PreLoadAssistanceAudios -> {
                // Preloading goes straight to the controller's prefetch manager without stopping
                // current playback.
                val audios = event.audios
                (audioController as MediaPlayerController).prefetchManager?.prefetch(audios)
            }
        }
    }
}
