/*
 * Records microphone audio as 16-bit PCM on an IO coroutine, passes every buffer read to a
 * FlacEncoder and turns each buffer into a loudness value from 0 to 1 for a waveform.
 * startRecording creates the AudioRecord and encoder, then the coroutine reads until isRecording
 * is cleared, and after that it stops and releases both. Loudness values are throttled to one per
 * durationMillis / maxLevels and are published through levels and levelFlow. Callers stop by
 * setting isRecording to false and can wait for cleanup with awaitJob.
 */
package audio.recording

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.calratra.android.core.services.voiceRecorder.recorder.flac.FlacEncoder
import io.sentry.Sentry
import java.io.File
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FlacRecorder {

    private var audioRecord: AudioRecord? = null
    private var encoder: FlacEncoder? = null
    var job: Job? = null
    /**
     * Volatile so the read loop on the IO thread sees a false written from another thread and
     * exits.
     */
    @Volatile var isRecording = false

    val levels = mutableListOf<Float>()
    val levelFlow = MutableStateFlow<List<Float>>(emptyList())
    private var smoothedLevel = 0f
    private val silenceThreshold = 0.012f

    /**
     * These two set the sampling interval: 30000 / 180 gives 166 ms, using integer division. A
     * maxLevels of 0 throws inside runCatching and is only reported.
     */
    var durationMillis = 30000L
    var maxLevels = 180

    @SuppressLint("MissingPermission")
    fun startRecording(outputFile: File, sampleRate: Int, channelCount: Int, bitDepth: Int) {
        runCatching {
            levels.clear()
            levelFlow.value = emptyList()
            smoothedLevel = 0f

            val intervalMs = durationMillis / maxLevels
            var lastUpdateTime = 0L

            val channelConfig = if (channelCount == 1)
                AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
            // getMinBufferSize returns a negative error code for unsupported settings, so the
            // 2048-byte floor also covers that case.
            val bufferSize = maxOf(
                AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT),
                2048
            )
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION,
                sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize
            )
            encoder = FlacEncoder(outputFile.absolutePath, sampleRate, channelCount, bitDepth)
            encoder!!.init()
            isRecording = true
            job = CoroutineScope(Dispatchers.IO).launch {
                val record = audioRecord ?: return@launch
                // If start fails, isRecording becomes false, so the loop is skipped and cleanup
                // still runs.
                runCatching { record.startRecording() }.onFailure {
                    isRecording = false
                    Sentry.captureException(Throwable("${it.message} : FlacRecorder-startRecording\n"))
                }
                val buf = ShortArray(1024)
                while (isRecording) {
                    val read = record.read(buf, 0, buf.size)
                    if (read > 0) {
                        encoder?.encode(buf, read)

                        // ۱. RMS خام
                        var raw = if (read > 0) buf.take(read).sumOf { it.toDouble() * it.toDouble() } .let {
                            // Normalised RMS: a buffer held at ±32767 gives 1.0, and silence gives
                            // 0.
                            sqrt(it / read) / 32767.0
                        }.coerceIn(0.0, 1.0).toFloat() else 0f

                        // ۲. کف نویز
                        if (raw < silenceThreshold) raw *= 0.3f

                        // ۳. تقویت نرم با pow و boost ثابت
                        val boost = when {
                            raw > 0.6f -> 2.2f
                            raw > 0.3f -> 1.8f
                            else       -> 1.3f
                        }
                        val gamma = 0.42f
                        // Example: raw 0.1 takes boost 1.3, and 0.13^0.42 ≈ 0.42. From a
                        // smoothedLevel of 0 this smooths to 0.21, and times 6 gives 1.27, which
                        // is clamped to 1.
                        val shaped = (raw * boost).pow(gamma)

                        // ۴. low-pass
                        smoothedLevel = smoothedLevel * 0.50f + shaped * 0.50f   // ضرایب متعادل

                        // ۵. تقویت نهایی و محدود کردن به بازه ۰ تا ۱
                        val finalLevel = when {
                            smoothedLevel > 0.01f -> smoothedLevel * 6f
                            else           -> smoothedLevel
                        }.coerceIn(0f, 1f)

                        val now = System.currentTimeMillis()
                        if (now - lastUpdateTime >= intervalMs) {
                            lastUpdateTime = now
                            synchronized(levels) {
                                // Once maxLevels values are stored, later levels are dropped until
                                // the next startRecording clears the list.
                                if (levels.size < maxLevels) {
                                    levels.add(finalLevel)
                                    levelFlow.value = levels.toList()
                                }
                            }
                        }
                    }
                }
                // Each release block catches its own exceptions, so a failure while stopping the
                // recorder does not skip finishing the encoder.
                try {
                    audioRecord?.stop()
                    audioRecord?.release()
                } catch (e: Exception) {
                }
                audioRecord = null
                try {
                    encoder?.finish()
                    encoder?.release()
                } catch (e: Exception) {
                }
                encoder = null
            }
        }.onFailure {
            Sentry.captureException(Throwable("${it.message} : FlacRecorder-startRecording\n"))
        }
    }
    /**
     * Returns at once when job is null; otherwise it suspends until the loop and cleanup end.
     */
    suspend fun awaitJob() {
        job?.join() ?: return
    }
}
