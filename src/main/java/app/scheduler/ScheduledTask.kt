package app.scheduler

abstract class ScheduledTask(
    @JvmField val name: String,
    @JvmField val repeating: Boolean,
) {
    @JvmField
    var wheel: PdpPlayerBottomControllerKt? = null

    @JvmField
    var scheduledNanos: Long = -1L

    /**
     * Runs the task once.
     *
     * @return the next delay in nanoseconds, or -1
     */
    abstract fun nextDelay(): Long

    /**
     * Final, so every subclass prints as its name alone in logs.
     */
    final override fun toString(): String = name
}
