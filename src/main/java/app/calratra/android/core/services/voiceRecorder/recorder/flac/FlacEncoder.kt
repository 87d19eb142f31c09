/*
 * Wraps a native FLAC encoder library: construction loads the library, init opens an encoder for
 * outputPath with the given format, encode pushes 16-bit sample buffers, and finish and release
 * end the stream and free it. Call init first, because encode and finish silently return unless
 * nativeInit gave back a positive handle. Each step catches any Throwable and reports it to Sentry
 * rather than rethrowing, so a failed step leaves the encoder quietly inactive.
 */
package app.calratra.android.core.services.voiceRecorder.recorder.flac

import io.sentry.Sentry

class FlacEncoder(
    private val outputPath: String,
    private val sampleRate: Int,
    private val channels: Int,
    private val bitsPerSample: Int
) {

    // ✅ Load native library
    init {
        try {
            System.loadLibrary("flac-encoder")
        } catch (e: Throwable) {
            Sentry.captureException(Throwable(" : ${"FlacEncoder-loadLibrary"}\n" + e.message))
        }
    }

    /**
     * Becomes true only through init; release sets it back to false.
     */
    private var initialized = false

    fun init() {
        try {
            val handle = nativeInit(outputPath, sampleRate, channels, bitsPerSample)
            // A handle of 0 or below counts as failure, and the handle value itself is not kept.
            initialized = handle > 0
        } catch (e: Throwable) {
            Sentry.captureException(Throwable(" : ${"FlacEncoder-init"}\n" + e.message))
        }
    }

    fun encode(buffer: ShortArray, numSamples: Int) {
        try {
            if (!initialized) return
            nativeEncode(buffer, numSamples)
        } catch (e: Throwable) {
            Sentry.captureException(Throwable(" : ${"FlacEncoder-encode"}\n" + e.message))
        }
    }

    fun finish() {
        try {
            if (!initialized) return
            nativeFinish()
        } catch (e: Throwable) {
            Sentry.captureException(Throwable(" : ${"FlacEncoder-finish"}\n" + e.message))
        }
    }

    fun release() {
        try {
            // Runs even when init never succeeded, since no initialized check guards it.
            nativeRelease()
            initialized = false
        } catch (e: Throwable) {
            Sentry.captureException(Throwable(" : ${"FlacEncoder-release"}\n" + e.message))
        }
    }


    // ================== Native functions ==================
    private external fun nativeInit(
        outputPath: String,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int
    ): Long


    private external fun nativeEncode(buffer: ShortArray, numSamples: Int): Int


    private external fun nativeFinish(): Int


    private external fun nativeRelease()


}
