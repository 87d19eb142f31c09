package audio.recording

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Waits until the recorder's loop has finished and the FLAC file is complete. */
class AwaitRecordingJob(private val recorder: FlacRecorder, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The whole wait is recorder.awaitJob, run in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = recorder.awaitJob()
}
