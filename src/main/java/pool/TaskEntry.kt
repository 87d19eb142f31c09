package pool

import java.net.Socket

/** A pooled connection: the calls using it, and since when it has been idle. */
class TaskEntry(@JvmField val socket: Socket) {
    @JvmField
    val calls: MutableList<Any> = ArrayList()

    @JvmField
    var idleAtNanos: Long = Long.MAX_VALUE

    @JvmField
    var noNewUses: Boolean = false
}
