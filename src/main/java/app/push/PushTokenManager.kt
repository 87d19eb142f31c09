package app.push

import R8.o_2
import android.content.Context
import app.download.helper.DownloadHelper
import app.imaging.AppComponent
import mapping.FlowSource
import mapping.SettingsStore
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import m8.TaskCompletionSource
import m8.j_2
import m8.n_2
import m8.p_2

/**
 * Holds the Firebase client, stores and scope shared by the listener and initCoroutine.
 */
class PushTokenManager(
    val context: Context,
    val messaging: FirebaseMessaging,
    val dataStore: DownloadHelper,
    val tokenProvider: FlowSource,
    val settings: SettingsStore,
) {
    /**
     * Token checks run on this IO scope, so onComplete never waits on them.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Null until the first token is handled, which makes that first pass sync instead of delete.
     */
    var lastValue: Boolean? = null

    companion object {
        // Chains a continuation onto the messaging client's pending task, then requests
        // the current token and hands the result to a PushTokenListener in mode 0.
        fun syncToken(manager: PushTokenManager) {
            val messaging = manager.messaging
            val continuation = AppComponent(20)
            val pending = messaging.h
            val executor = j_2.a
            val chained = p_2<Any?>()
            val listener = n_2(executor, continuation, chained)
            pending.b.c(listener)
            pending.q()
            val taskCompletionSource = TaskCompletionSource<Any?>()
            messaging.f.execute(o_2(messaging, taskCompletionSource, 1))
            // Mode 0 tells the listener to pass the fetched token to AdTrace and verifyToken.
            taskCompletionSource.a.addOnCompleteListener(PushTokenListener(manager, 0))
        }
    }
}
