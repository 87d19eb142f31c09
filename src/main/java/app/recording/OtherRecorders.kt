package app.recording

import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaMuxer

/** The AAC recorder's handles (encoder, muxer, microphone), released when its recording stops. */
class AacRecorder {
    /**
     * Volatile, so a write from one thread is seen by others without a lock.
     */
    @Volatile var isRecording = false
    var codec: MediaCodec? = null
    var muxer: MediaMuxer? = null
    var audioRecord: AudioRecord? = null
}

/** The raw PCM recorder's microphone, released when its recording stops. */
class PcmRecorder {
    /**
     * Volatile for the same cross-thread visibility as AacRecorder.isRecording.
     */
    @Volatile var isRecording = false
    var audioRecord: AudioRecord? = null
}
