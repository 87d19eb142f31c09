package pool

import app.scheduler.PdpPlayerBottomControllerKt
import java.util.concurrent.ConcurrentLinkedQueue

/** A connection pool: idle entries are closed once idle for keepAliveNanos, by a task on taskQueue. */
class HintActionSource(
    @JvmField val keepAliveNanos: Long,
    @JvmField val taskQueue: PdpPlayerBottomControllerKt,
) {
    /**
     * A concurrent queue, so entries can be added and removed from several threads without a lock.
     */
    @JvmField
    val entries = ConcurrentLinkedQueue<TaskEntry>()

    /** The calls still using entry at now. */
    fun activeCount(entry: TaskEntry, now: Long): Int = entry.calls.size
}
