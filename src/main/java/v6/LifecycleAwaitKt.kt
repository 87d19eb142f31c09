package v6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun Lifecycle.awaitStarted() {
    // Returns at once without suspending when already STARTED or RESUMED.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    var observer: LifecycleObserver? = null
    try {
        // Suspend until the observer signals that the state has reached STARTED.
        suspendCancellableCoroutine<Unit> { cont ->
            val startedObserver = StartedObserver(cont)
            observer = startedObserver
            this@awaitStarted.addObserver(startedObserver)
        }
    } finally {
        // Always remove the observer to prevent memory leaks, even if the coroutine is cancelled.
        observer?.let { this@awaitStarted.removeObserver(it) }
    }
}
