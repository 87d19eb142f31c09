/*
 * Broadcasts UiEvent values to every active collector through one shared flow. The flow keeps no
 * replay and no buffer, so an event emitted while nothing collects is dropped, and a late
 * collector sees only later events.
 */
package app.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EventBus {
    /**
     * With replay 0 and buffer 0, emit suspends until each current subscriber takes the value, so
     * the emit helpers launch coroutines to spare callers that wait.
     */
    private val eventFlow: MutableSharedFlow<UiEvent> = MutableSharedFlow<UiEvent>(0, 0)
    public val publicFlow: SharedFlow<UiEvent> = eventFlow.asSharedFlow()

    public suspend fun collectEvents(onEvent: suspend (UiEvent) -> Unit) {
        // Collecting a SharedFlow never completes normally, so this call suspends until the
        // calling coroutine is cancelled.
        publicFlow.collect(FlowCollector(onEvent))
    }

    public fun emitEventInScope(scope: CoroutineScope, event: UiEvent) {
        scope.launch {
            eventFlow.emit(event)
        }
    }

    // Emits from a new scope on the main dispatcher, for callers that have no scope of their own.
    public fun emitEventAsync(event: UiEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            eventFlow.emit(event)
        }
    }
}
