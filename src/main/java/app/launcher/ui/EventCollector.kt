/*
 * Sends the view model's UI events to toasts by passing a ToastEffect, built from the shared
 * toaster and context, to `collectEvents`.
 */
package app.launcher.ui

import android.content.Context
import app.viewmodel.EventViewModel
import kotlinx.coroutines.CoroutineScope
import toast.ToastState

internal class EventCollector(
    private val viewModel: EventViewModel,
    private val toaster: ToastState,
    private val context: Context
) {
    /**
     * Declared as a CoroutineScope extension, so callers run it with `with(...)` inside a
     * coroutine.
     */
    suspend operator fun CoroutineScope.invoke() {
        viewModel.eventHandler.collectEvents(ToastEffect(toaster, context))
    }
}
