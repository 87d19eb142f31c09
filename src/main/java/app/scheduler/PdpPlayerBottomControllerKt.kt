package app.scheduler

/** The queue that ScheduledTasks run on; owner is told when the queue's schedule changes. */
class PdpPlayerBottomControllerKt(@JvmField val owner: Owner) {
    fun interface Owner {
        fun kick(queue: PdpPlayerBottomControllerKt)
    }

    @JvmField
    val futureTasks: MutableList<ScheduledTask> = ArrayList()

    /** Drops every scheduled task; true when there were some, so the owner must look again. */
    fun cancelAll(): Boolean {
        // Each task is marked -1 before the list is cleared, so a task still held elsewhere shows
        // it is no longer scheduled.
        futureTasks.forEach { it.scheduledNanos = -1L }
        // Read before the clear, since afterwards the list is always empty.
        val hadTasks = futureTasks.isNotEmpty()
        futureTasks.clear()
        return hadTasks
    }
}
