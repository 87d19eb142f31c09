package app.recording

import android.content.Context
import audio.recording.FlacRecorder
import kotlinx.coroutines.flow.Flow
import java.io.File
import recorder.AudioFormat

/** The microphone recording of a voice question: its FLAC recorder, the file and the live levels. */
class AudioRecordingSession(val context: Context) {
    /**
     * All three recorders exist at once; format says which of them the current recording uses.
     */
    val flacRecorder = FlacRecorder()
    val aacRecorder = AacRecorder()
    val pcmRecorder = PcmRecorder()
    /** Which recorder the current recording runs on. */
    var format = AudioFormat.FLAC
    val cacheDir: File get() = context.cacheDir
    var file: File? = null

    /**
     * Levels come from the FLAC recorder only, whatever format is set.
     */
    fun audioLevels(): Flow<List<Float>> = flacRecorder.levelFlow
}
