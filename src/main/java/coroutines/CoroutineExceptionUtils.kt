/*
 * Declares five marker values, each built from TimeSource(1), and rootCause, which unwraps chains
 * of CancellationException.
 */
@file:JvmName("CoroutineExceptionUtils")

package coroutines

import java.util.concurrent.CancellationException
import app.clock.TimeSource

val COROUTINE_SUSPENDED = TimeSource(1)
val UNDECIDED = TimeSource(1)
val RESUMED = TimeSource(1)
val NO_VALUE = TimeSource(1)
val DONE = TimeSource(1)

/**
 * Returns the first cause that is not a CancellationException, for example the IOException inside
 * a cancellation. It returns the receiver itself when the chain ends in null or a cause points to
 * itself.
 */
fun Throwable.rootCause(): Throwable {
    var cause: Throwable? = this
    while (cause is CancellationException) {
        // A self-referencing cause would loop forever
        if (cause == cause.cause) {
            return this
        }
        cause = cause.cause
    }
    return cause ?: this
}
