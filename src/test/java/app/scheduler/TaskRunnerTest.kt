/*
 * Tests TaskRunner.nextDelay, whose result means: -1 do not run again, 0 run again at once, or a
 * positive delay in nanoseconds before the next run. A one-shot runner runs its action a single
 * time. A cleanup runner over a HintActionSource closes and removes entries that have been idle
 * longer than the keep-alive, and keeps busy ones. Once the pool is empty it calls the queue's
 * callback.
 */
package app.scheduler

import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pool.HintActionSource
import pool.TaskEntry

class TaskRunnerTest {
    /**
     * 60 seconds in nanoseconds; an entry idle longer than this counts as expired.
     */
    private val keepAlive = 60_000_000_000L

    @Test
    fun oneShotTaskRunsItsActionOnce() {
        var runs = 0
        assertEquals(-1L, TaskRunner("once", false) { runs++ }.nextDelay())
        assertEquals(1, runs)
    }

    @Test
    fun cleanupEvictsExpiredEntriesThenWaitsForTheRest() {
        var kicks = 0
        val queue = PdpPlayerBottomControllerKt { kicks++ }
        val pool = HintActionSource(keepAlive, queue)
        val cleanup = TaskRunner(pool, "cleanup")
        queue.futureTasks.add(cleanup)
        // Setting its idle time two keep-alives in the past puts it clearly past expiry.
        val expired = TaskEntry(Socket()).apply { idleAtNanos = System.nanoTime() - 2 * keepAlive }
        val busy = TaskEntry(Socket()).apply { calls.add("call") }
        pool.entries.add(expired)
        pool.entries.add(busy)

        // 0 means the runner evicted something and should run again at once.
        assertEquals(0L, cleanup.nextDelay())
        assertTrue(expired.noNewUses && expired.socket.isClosed)
        assertEquals(listOf(busy), pool.entries.toList())
        // Only a busy entry is left: look again after one keep-alive.
        assertEquals(keepAlive, cleanup.nextDelay())

        busy.calls.clear()
        busy.idleAtNanos = System.nanoTime() - 2 * keepAlive
        assertEquals(0L, cleanup.nextDelay())
        // The pool is empty, so its queue's tasks are cancelled and the owner kicked.
        assertEquals(1, kicks)
        assertEquals(-1L, cleanup.nextDelay())
    }

    @Test
    fun idleEntryWaitsUntilItsKeepAliveRunsOut() {
        val pool = HintActionSource(keepAlive, PdpPlayerBottomControllerKt { })
        pool.entries.add(TaskEntry(Socket()).apply { idleAtNanos = System.nanoTime() })
        val delay = TaskRunner(pool, "cleanup").nextDelay()
        // A freshly idle entry is kept, and the delay is whatever part of its keep-alive is left,
        // somewhere between 1 ns and the full keep-alive.
        assertTrue(delay in 1..keepAlive)
        assertEquals(1, pool.entries.size)
    }
}
