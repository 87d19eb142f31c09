/*
 * Mode 0 stops on a failed task; on success it passes the token to AdTrace and launches
 * dataStore.verifyToken on the manager's scope. Other modes ignore whether the deletion succeeded
 * and request a fresh token, whose result comes back here in mode 0.
 */
package app.push

import io.adtrace.sdk.AdTrace
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Mode 0 handles a fetched token; any other mode follows a token deletion and syncs again.
class PushTokenListener(
    val manager: PushTokenManager,
    val mode: Int,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            0 -> {
                if (!task.isSuccessful()) {
                    val error = task.exception
                    if (error != null) {
                        error.message
                    }
                    // A failed fetch ends here, so nothing is sent to AdTrace or verified.
                    return
                }
                AdTrace.setPushToken(task.result as String?, manager.context)
                task.result.toString()
                val token = task.result as String
                manager.scope.launch { manager.dataStore.verifyToken(token) }
            }

            else -> {
                if (!task.isSuccessful()) {
                    val error = task.exception
                    if (error != null) {
                        error.message
                    }
                }
                // Runs whether or not the deletion succeeded.
                PushTokenManager.syncToken(manager)
            }
        }
    }
}
