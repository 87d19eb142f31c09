/*
 * Turns UI events into toasts. Only ToastByRes is handled: its string resource is resolved through
 * the context and shown with the event's type. Every other event is ignored.
 */
package app.launcher.ui

import android.content.Context
import app.coroutines.resume.UiEvent
import uievent.ToastByRes
import toast.ToastState

// ── Event collection ─────────────────────────────────────────────────────────
internal class ToastEffect(
    private val toaster: ToastState,
    private val context: Context,
) : suspend (UiEvent) -> Unit {
    override suspend fun invoke(event: UiEvent) {
        if (event is ToastByRes) toaster.showToast(context.getString(event.message), event.type)
    }
}
