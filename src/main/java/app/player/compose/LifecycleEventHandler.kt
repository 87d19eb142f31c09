/*
 * A single lifecycle observer whose behaviour is chosen by an integer kind. Kind 0 mirrors
 * ON_RESUME into a Boolean state, kind 1 toggles a volume state's active flag on start and stop,
 * kind 2 calls a handler on stop, and any other kind pushes the event's target state to a
 * controller and its entries. The target is cast unchecked to the type that kind expects, so a
 * mismatched pair throws ClassCastException on the first event.
 */
package app.player.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ic.b_2
import volume.VolumeState
import N9.t_2
import player2.AssistanceComponent
import y1.f_2

internal class LifecycleEventHandler(private val target: Any, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = event == Lifecycle.Event.ON_RESUME
            1 -> {
                val volumeState = target as VolumeState
                when (event) {
                    Lifecycle.Event.ON_START -> volumeState.isActive = true
                    Lifecycle.Event.ON_STOP -> volumeState.isActive = false
                    else -> {}
                }
            }
            2 -> {
                if (event == Lifecycle.Event.ON_STOP) b_2.c0(target as AssistanceComponent)
            }
            else -> {
                val controller = target as f_2
                // r is updated even when c is null; only the per-entry push is skipped.
                controller.r = event.targetState
                // Pushes the new target state to a snapshot of all entries
                if (controller.c != null) {
                    for (entry in t_2.P1(controller.f)) {
                        val entryLifecycle = entry.B
                        entryLifecycle.d = event.targetState
                        // d is assigned before b() runs, so b() sees the new target state.
                        entryLifecycle.b()
                    }
                }
            }
        }
    }
}
