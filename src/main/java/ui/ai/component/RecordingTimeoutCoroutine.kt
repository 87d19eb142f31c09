package ui.ai.component

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.recordingTimeoutCoroutine(
    recordingFlag: Ref.BooleanRef,
    startTimeMillis: Ref.LongRef,
    onRecordingStateChanged: (Boolean) -> Unit,
    maxSeconds: Long
) {
    // A running recording is left alone, so a second call never restarts the timer.
    if (recordingFlag.element) return

    recordingFlag.element = true
    // Start time is recorded before listeners hear of the start, so they can read it at once.
    startTimeMillis.element = System.currentTimeMillis()
    onRecordingStateChanged(true)

    var elapsed = 0L

    // Counts seconds and ends the recording once the limit is reached while it is still running.
    while (elapsed < maxSeconds && recordingFlag.element) {
        delay(1000)
        elapsed++
        if (elapsed >= maxSeconds && recordingFlag.element) {
            recordingFlag.element = false
            onRecordingStateChanged(false)
        }
    }
}
