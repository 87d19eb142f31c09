/*
 * Handles the bottom bar's voice toggle and typed-query callbacks as one function object whose
 * behaviour is chosen by caseId. In case 0 the argument is a Boolean. A true value starts a
 * recording after permission and chat checks, sends an analytics broadcast and launches a progress
 * job. A false value stops the active recorder, reads the file's duration, and then either shows a
 * short-recording hint or sends the file as a voice question. Any other caseId treats the argument
 * as a String and forwards it as the query. The start and stop calls share the recorder manager's
 * file and format and the helper's recordingJob, and both cases end with layout.onDismiss.
 */
package ai.screen.content

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import app.calratra.android.core.services.voiceRecorder.model.VoiceFileModel
import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.common.model.model.AppSpace
import app.state.LoadedState
import effect.VoiceInputUnavailable
import extensions.orFalse
import extensions.orZero
import audio.recording.AwaitRecordingJob
import io.sentry.Sentry
import java.io.File
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import recorder.AudioFormat
import request.RequestCallbacks
import request.RequestExceptionHandler
import request.SafeRequestTask
import q2.SpaceScreenState
import aianalytics.AnalyticsInputType
import ai.AiViewModel
import voiceinput.HoldButtonErrorTask
import voiceinput.HoldButtonRetryTask
import voiceinput.RecordingProgressTask

/**
 * The argument type must match caseId: 0 expects a Boolean and any other value expects a String. A
 * null or other type fails the cast in invoke and throws.
 */
class VoiceToggleCallback(
    private val viewModel: AiViewModel,
    private val layout: SpaceScreenState,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // True means the hold started and false means it ended. The same flag is written
                // to isListening below, so the listening state follows the button.
                val isStarting = p1 as Boolean
                val voice = viewModel.aiRecorderStateHelper
                // Missing state counts as no permission, so nothing is recorded until the state
                // has loaded with the permission granted.
                if (!voice.state.value.value?.isGrantedVoiceRecordPermission.orFalse()) {
                    // Voice input is not available: only a start request is reported to the screen
                    if (isStarting) {
                        voice.event.emitEventInScope(voice.viewModelScope, VoiceInputUnavailable)
                    }
                } else {
                    val conversation = voice.aiChatStateHelper
                    // If the chat helper refuses voice input, neither a start nor a stop does
                    // anything except the final dismiss.
                    if (conversation.canStartVoiceInput()) {
                        // isListening is updated before the recorder starts or stops, so the flag
                        // changes even if the recording call later throws.
                        voice._state.update { LoadedState(it.value?.copy(isListening = isStarting)) }
                        val assistantState = voice.aiAssistanceStateHelper
                        assistantState.clearPendingState()
                        val session = voice.voiceRecorderManager
                        if (isStarting) {
                            // A default AppSpace is used when no space is loaded, and its key
                            // becomes space_name.
                            val space = voice.state.value.value?.currentAppSpace ?: AppSpace()
                            val params = mapOf(
                                "action_type" to "start_recording",
                                "space_name" to space.key,
                                "input_type" to AnalyticsInputType.VOICE.name.lowercase(),
                            )
                            val context = voice.analyticsEvent.context
                            // The event goes out as an explicit broadcast to
                            // AnalyticsEventReceiver, with every parameter copied into a Bundle as
                            // a string.
                            val intent = Intent(context, AnalyticsEventReceiver::class.java)
                            intent.action = "analytics_event_action"
                            intent.putExtra("analytics_event_name", "conversation_started")
                            val bundle = Bundle()
                            for ((key, value) in params) {
                                bundle.putString(key, value)
                            }
                            intent.putExtra("analytics_event_params", bundle)
                            context.sendBroadcast(intent)
                            // Any answer in progress, spoken output and shown result are cleared
                            // before the LISTENING transition, so the new recording replaces the
                            // previous exchange.
                            conversation.cancelAnswer()
                            conversation.stopSpeech()
                            conversation.clearMessageResult()
                            assistantState.transitionTo(AssistantStateType.LISTENING, false)
                            // Without loaded state the limit is 30000 ms and the level count is
                            // unbounded. maxLevels is kept at least 1, so a barCount of 0 or -3
                            // becomes 1.
                            val maxDuration = voice.state.value.value?.maxAudioDuration ?: 30000L
                            val partsLimit = voice.state.value.value?.barCount ?: Int.MAX_VALUE
                            try {
                                session.format = AudioFormat.FLAC
                                // Each start creates a new temp file in the recorder's cache
                                // directory. session.file is set only after startRecording
                                // returns.
                                val file = File.createTempFile("audio_", ".flac", session.cacheDir)
                                val flacRecorder = session.flacRecorder
                                flacRecorder.durationMillis = maxDuration
                                flacRecorder.maxLevels = partsLimit.coerceAtLeast(1)
                                // 16 kHz, mono, 16 bit
                                session.flacRecorder.startRecording(file, 16000, 1, 16)
                                session.file = file
                            } catch (e: Throwable) {
                                // A failed start is only reported to Sentry. The progress job
                                // below is still launched, and session.file is cleared so an
                                // earlier recording is not sent again.
                                session.file = null
                                Sentry.captureException(Throwable(" : startRecord\n" + e.message))
                            }
                            // The job is kept in recordingJob so that the matching stop call can
                            // cancel it.
                            voice.recordingJob = voice.viewModelScope.launch(block = RecordingProgressTask(voice, null))
                        } else {
                            // These values are read before any state update and default to zero.
                            // With no state, minDuration is 0 and the limit is 0, so no recording
                            // counts as too short.
                            val shortRecordingCount = voice.state.value.value?.totalShownShortRecordingError.orZero()
                            val minDuration = voice.state.value.value?.minRecordingDurationMs ?: 0L
                            val shortRecordingLimit = voice.state.value.value?.maxShortRecordingErrorCount.orZero()
                            // The progress job is cancelled and the amplitudes are emptied before
                            // the recorder is stopped, so the waveform clears as soon as the
                            // button is released.
                            voice.recordingJob?.cancel()
                            voice.recordingJob = null
                            voice._state.update { LoadedState(it.value?.copy(amplitudes = persistentListOf())) }
                            // Any throw while stopping or measuring yields null, which skips both
                            // the hint and the send.
                            val model: VoiceFileModel? = try {
                                // The branch follows the format stored at start, so it stops the
                                // recorder that was started. The AAC and PCM branches check
                                // isRecording first, so a second stop on them does nothing.
                                when (session.format.ordinal) {
                                    0 -> {
                                        val aacRecorder = session.aacRecorder
                                        if (aacRecorder.isRecording) {
                                            aacRecorder.isRecording = false
                                            // The codec is stopped and released, then the muxer is
                                            // released, then AudioRecord is stopped and released.
                                            // Each reference is nulled so it is not used again.
                                            val codec = aacRecorder.codec
                                            if (codec != null) {
                                                codec.stop()
                                                codec.release()
                                            }
                                            aacRecorder.codec = null
                                            val muxer = aacRecorder.muxer
                                            if (muxer != null) {
                                                muxer.release()
                                            }
                                            aacRecorder.muxer = null
                                            val audioRecord = aacRecorder.audioRecord
                                            if (audioRecord != null) {
                                                audioRecord.stop()
                                                audioRecord.release()
                                            }
                                            aacRecorder.audioRecord = null
                                        }
                                    }

                                    1 -> {
                                        val flacRecorder = session.flacRecorder
                                        // Clears isRecording and then blocks the calling thread
                                        // until the recording job finishes, so the file is
                                        // complete before its duration is read. A failure here is
                                        // only reported, and the duration is still read.
                                        try {
                                            flacRecorder.isRecording = false
                                            runBlocking(block = AwaitRecordingJob(flacRecorder, null))
                                            flacRecorder.job = null
                                        } catch (e: Throwable) {
                                            Sentry.captureException(Throwable(" : FlacRecorder-stopRecording\n" + e.message))
                                        }
                                    }

                                    2 -> {
                                        val pcmRecorder = session.pcmRecorder
                                        if (pcmRecorder.isRecording) {
                                            pcmRecorder.isRecording = false
                                            val audioRecord = pcmRecorder.audioRecord
                                            if (audioRecord != null) {
                                                audioRecord.stop()
                                                audioRecord.release()
                                            }
                                            pcmRecorder.audioRecord = null
                                        }
                                    }
                                }
                                val recordedFile = session.file
                                // The duration comes from the container metadata in milliseconds.
                                // A missing or non-numeric value gives 0, as does a null file. The
                                // retriever is released in finally even when setDataSource throws.
                                val duration = if (recordedFile != null) {
                                    val retriever = MediaMetadataRetriever()
                                    try {
                                        retriever.setDataSource(recordedFile.absolutePath)
                                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                            ?.toLongOrNull() ?: 0L
                                    } finally {
                                        retriever.release()
                                    }
                                } else {
                                    0L
                                }
                                VoiceFileModel(session.file, duration)
                            } catch (e: Throwable) {
                                Sentry.captureException(Throwable(" : stopRecord\n" + e.message))
                                null
                            }
                            if (model != null) {
                                val file = model.file
                                // For example, with minDuration 500 a 300 ms clip takes this
                                // branch even though a file exists. A clip of 500 ms or more with
                                // a null file sends nothing.
                                if (model.duration < minDuration) {
                                    // Recording too short: show the hold-button hint until the limit is reached
                                    if (shortRecordingCount < shortRecordingLimit) {
                                        // With shortRecordingCount 1 and a limit of 3 the hint is
                                        // shown. Once the count reaches 3 the state is reset
                                        // instead.
                                        assistantState.transitionTo(AssistantStateType.HOLD_BUTTON_ERROR, true)
                                        val retryTask = HoldButtonRetryTask(voice, null)
                                        val scope = voice.viewModelScope
                                        // HoldButtonErrorTask is set as the error callback, and
                                        // onLoading(true) is signalled before SafeRequestTask
                                        // launches the retry task under the exception handler.
                                        val callbacks = RequestCallbacks<Any?>()
                                        callbacks.onError = HoldButtonErrorTask(voice, null)
                                        val exceptionHandler = RequestExceptionHandler(callbacks, 2)
                                        callbacks.onLoading(true)
                                        scope.launch(exceptionHandler, block = SafeRequestTask(retryTask, callbacks, null))
                                    } else {
                                        assistantState.reset()
                                    }
                                } else if (file != null) {
                                    // Any running request is cancelled first, so the new voice
                                    // question does not overlap an earlier one.
                                    conversation.requestJob?.cancel()
                                    // Here the space comes from the chat helper rather than from
                                    // the recorder state used on start. The event name is the same
                                    // and only action_type differs.
                                    val space = conversation.getAppSpace() ?: AppSpace()
                                    val params = mapOf(
                                        "action_type" to "send_voice",
                                        "space_name" to space.key,
                                        "input_type" to AnalyticsInputType.VOICE.name.lowercase(),
                                    )
                                    val context = conversation.analyticsEvent.context
                                    val intent = Intent(context, AnalyticsEventReceiver::class.java)
                                    intent.action = "analytics_event_action"
                                    intent.putExtra("analytics_event_name", "conversation_started")
                                    val bundle = Bundle()
                                    for ((key, value) in params) {
                                        bundle.putString(key, value)
                                    }
                                    intent.putExtra("analytics_event_params", bundle)
                                    context.sendBroadcast(intent)
                                    // Upload, then poll the answer as for a typed question.
                                    conversation.sendVoice(file)
                                }
                            }
                        }
                    }
                }
                // Reached after every voice path, including a missing permission and a refused
                // start.
                layout.onDismiss()
            }

            else -> {
                // The text is passed on unchanged as the new query, and then the layout is
                // dismissed.
                val query = p1 as String
                viewModel.onQueryChanged(query)
                layout.onDismiss()
            }
        }
    }
}
