/*
 * Holds the dependencies the push token flow shares, plus its own IO scope and lastValue, the
 * login setting seen at the previous emission in initCoroutine.
 */
package app.push

import android.content.Context
import app.download.helper.DownloadHelper
import app.policy.PolicyFlagSource
import app.policy.PolicyReader
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PushTokenManager(
    val context: Context,
    val messaging: FirebaseMessaging,
    val dataStore: DownloadHelper,
    val tokenProvider: PolicyFlagSource,
    val settings: PolicyReader,
) {
    /**
     * Token verification and the provider collector both run in this scope, on the IO dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Null until the first emission has been processed.
     */
    var lastValue: Boolean? = null

    companion object {
        // Requests the current token and hands the result to a PushTokenListener in mode 0.
        @Suppress("UNCHECKED_CAST")
        fun syncToken(manager: PushTokenManager) {
            (manager.messaging.token as Task<Any?>).addOnCompleteListener(PushTokenListener(manager, 0))
        }
    }
}
