/*
 * Runs a scheduled task once per call and returns the delay before its next run. Kind 0 invokes a
 * stored callback and returns -1, so it runs only once. Kind 1 scans the entries of a
 * HintActionSource, removes at most one idle entry and closes its socket, then returns 0 to scan
 * again right away, or else the wait until an idle entry could expire.
 */
package app.scheduler

import okhttp3.internal.closeQuietly
import pool.HintActionSource
import pool.TaskEntry

class TaskRunner : ScheduledTask {

    /**
     * Chooses the branch in nextDelay and how payload is cast: 0 means payload is a () -> Unit,
     * and any other value means a HintActionSource.
     */
    @JvmField
    val kind: Int // 0 = callback, 1 = prunes idle entries

    @JvmField
    val payload: Any

    /** One-shot task */
    constructor(name: String, repeating: Boolean, action: () -> Unit) : super(name, repeating) {
        kind = 0
        payload = action
    }

    /** Prunes the idle entries of [runner] */
    constructor(runner: HintActionSource, name: String) : super(name, true) {
        kind = 1
        payload = runner
    }

    override fun nextDelay(): Long {
        return when (kind) {
            0 -> {
                (payload as () -> Unit).invoke()
                -1L
            }

            else -> {
                val runner = payload as HintActionSource
                val now = System.nanoTime()
                // An idle entry qualifies when idleAtNanos is at or before now minus
                // keepAliveNanos; with now 1000 and keep-alive 300 the bound starts at 701, so an
                // entry idle since 700 qualifies.
                val effectiveServiceTime = now - runner.keepAliveNanos
                var minFutureTime = effectiveServiceTime + 1L
                var activeInQueue = 0; var inQueue = 0
                var earliestReady: TaskEntry? = null; var earliestReadyTime = Long.MAX_VALUE
                var earliestWaiting: TaskEntry? = null

                for (entry in runner.entries) {
                    synchronized(entry) {
                        if (runner.activeCount(entry, now) > 0) activeInQueue++
                        else {
                            val startTime = entry.idleAtNanos
                            if (startTime < minFutureTime) {
                                minFutureTime = startTime; earliestWaiting = entry
                            }
                            inQueue++
                            if (startTime < earliestReadyTime) {
                                earliestReadyTime = startTime; earliestReady = entry
                            }
                        }
                    }
                }

                var nextEntry: TaskEntry? = earliestWaiting
                var nextStartTime = -1L
                if (nextEntry == null) {
                    // When no entry has outlived keep-alive, the oldest idle entry is still
                    // removed, but only when more than five entries are idle.
                    if (inQueue <= 5) nextEntry = null
                    else {
                        nextEntry = earliestReady; nextStartTime = earliestReadyTime
                    }
                } else {
                    nextStartTime = minFutureTime
                }

                if (nextEntry != null) {
                    synchronized(nextEntry) {
                        // The scan's lock was released, so the entry is checked again: a new call
                        // or a changed idle time means it no longer qualifies, and returning 0
                        // makes the task scan again at once.
                        if (!(nextEntry.calls.isEmpty() && nextEntry.idleAtNanos == nextStartTime)) {
                            return 0L
                        }
                        nextEntry.noNewUses = true
                        runner.entries.remove(nextEntry)
                    }
                    nextEntry.socket.closeQuietly()
                    // When the last entry is removed, the wheel's tasks are cancelled and its
                    // owner is kicked while holding the owner's lock.
                    if (runner.entries.isEmpty()) {
                        val wheel = runner.taskQueue as PdpPlayerBottomControllerKt
                        synchronized(wheel.owner) {
                            if (wheel.cancelAll()) {
                                wheel.owner.kick(wheel)
                            }
                        }
                    }
                    return 0L
                }

                if (earliestReady != null) {
                    // Waits until the oldest idle entry reaches keep-alive; for example, idle
                    // since 900, keep-alive 300 and now 1000 give a delay of 200.
                    return earliestReadyTime + runner.keepAliveNanos - now
                } else if (activeInQueue > 0) {
                    // When every entry is busy, the task checks again after one keep-alive period;
                    // when there are no entries, it returns -1 and stops.
                    return runner.keepAliveNanos.toLong()
                } else {
                    return -1L
                }
            }
        }
    }
}
