package app.push

import R8.o_2
import session.UserSessionRepository
import mapping.FlowFactory
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m8.TaskCompletionSource
import java.util.concurrent.Executors

internal suspend fun initCoroutine(scope: CoroutineScope, manager: PushTokenManager) {
    // Awaited so Firebase setup finishes before any token flow is collected.
    scope.async {
        manager.dataStore.appContext
        FirebaseApp.o()
    }.await()
    manager.scope.launch {

        // distinctUntilChanged skips repeats, so a resent identical value starts no second sync.
        manager.tokenProvider.resolve().distinctUntilChanged()
            .onEach { value ->
                if (value.length == 0) {
                    return@onEach
                }
                withContext(Dispatchers.IO) {
                    val deferred = async {
                        FlowFactory(
                            (manager.settings.holder.value as UserSessionRepository)
                                .store.source, 12
                        )
                    }
                    val enabled = deferred
                        .await().first()
                    val lastValue = manager.lastValue
                    // Only a change of the setting against the previous value deletes the token;
                    // equal values, or the first value, just sync.
                    if (lastValue != null && !lastValue.equals(enabled)) {
                            // The setting changed: delete the current token, then sync again.
                            val task = if (manager.messaging.e() != null) {
                                val taskCompletionSource = TaskCompletionSource<Any?>()
                                Executors.newSingleThreadExecutor(Q7.a_2("Firebase-Messaging-Network-Io"))
                                    .execute(o_2(manager.messaging, taskCompletionSource, 0))
                                taskCompletionSource.a
                            } else {
                                // Without a current token there is nothing to delete, so a task is
                                // made here and the mode 1 listener still syncs.
                                a.a_2.k(null)
                            }
                            task.addOnCompleteListener(PushTokenListener(manager, 1))

                    } else {
                        PushTokenManager.syncToken(manager)
                    }
                    // Stored after each pass so the next value is compared with this one.
                    manager.lastValue = enabled
                }
            }.launchIn(this)
    }
}
