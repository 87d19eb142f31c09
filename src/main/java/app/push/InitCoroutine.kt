/*
 * Initializes Firebase, then keeps the push token in step with the login setting each time the
 * token provider emits a new non-empty string. The setting is compared with manager.lastValue,
 * which is shared across emissions, to choose between deleting and then resyncing the token or
 * syncing it directly.
 */
package app.push

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun initCoroutine(scope: CoroutineScope, manager: PushTokenManager) {
    // Awaited so initialization finishes before the collector can touch messaging.
    scope.async {
        FirebaseApp.initializeApp(manager.context)
    }.await()
    manager.scope.launch {

        @Suppress("UNCHECKED_CAST")
        (manager.tokenProvider.resolve() as Flow<String>).distinctUntilChanged()
            .onEach { value ->
                if (value.length == 0) {
                    return@onEach
                }
                withContext(Dispatchers.IO) {
                    val enabled = async { manager.settings.isLogin() }.await()
                    val lastValue = manager.lastValue
                    // The first emission has lastValue null and just syncs; for example, lastValue
                    // true and enabled false deletes the token first.
                    if (lastValue != null && !lastValue.equals(enabled)) {
                            // The setting changed: delete the current token, then sync again.
                            @Suppress("UNCHECKED_CAST")
                            val task = manager.messaging.deleteToken() as Task<Any?>
                            task.addOnCompleteListener(PushTokenListener(manager, 1))

                    } else {
                        PushTokenManager.syncToken(manager)
                    }
                    // Stored after either branch for the next emission's comparison.
                    manager.lastValue = enabled
                }
            }.launchIn(this)
    }
}
