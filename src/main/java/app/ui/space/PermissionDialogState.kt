/*
 * Holds three optional strings for a permission dialog and logs dialog events with them as
 * analytics parameters. For dismissals and button clicks, it runs the supplied action after
 * logging.
 */
package app.ui.space

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import android.content.Context
import analytics.AnalyticsEvent
import dialogmodel.ButtonActions
import unnamed.ButtonContent
import unnamed.ColoredButton
import unnamed.TextButton

class PermissionDialogState(text: String?) {
    @JvmField val text : MutableState<String?> = mutableStateOf(text)
    @JvmField val rationale = mutableStateOf<String?>(null)
    @JvmField val description = mutableStateOf<String?>(null)

    fun getText(): String {
        return text.value ?: ""
    }

    fun getDescription(): String {
        return description.value ?: ""
    }

    /**
     * Only logs a dialog_shown event; no handler is registered here.
     */
    fun registerBackPressHandler(component: Context, hintId: ButtonActions) {
        logDialogEvent(component, "dialog_shown", hintId, null)
    }

    fun wrapDialogDismissAction(component: Context, hintId: ButtonActions, onDismiss: () -> Unit) {
        logDialogEvent(component, "dialog_dismissed", hintId, null)
        onDismiss()
    }

    /**
     * Only ColoredButton and TextButton are logged and clicked; any other ButtonContent gets
     * neither a log entry nor a click.
     */
    internal fun wrapPermissionDialogButtonAction(component: Context, button: ButtonContent, dialogHintId: ButtonActions) {
        when (button) {
            is ColoredButton -> {
                logDialogEvent(component, "dialog_button_clicked", dialogHintId, button.eventActionType.name)
                button.onClick()
            }
            is TextButton -> {
                logDialogEvent(component, "dialog_button_clicked", dialogHintId, button.eventActionType.name)
                button.onClick()
            }
            else -> {}
        }
    }

    private fun logDialogEvent(context: Context, name: String, hintId: ButtonActions, button: String?) {
        // Null states become empty strings, so with nothing set, page, previous_page and
        // space_name are all "". The button entry is added only when non-null.
        val params = mutableMapOf("dialog_name" to hintId.name, "page" to getText(),
            "previous_page" to (rationale.value ?: ""), "space_name" to getDescription())
        if (button != null) params["button"] = button
        AnalyticsEvent().also { it.context = context }.appEventRequestBuilder(name, params)
    }
}

/**
 * Default used when no provider is present: a fresh state with null text.
 */
val LocalPermissionDialogState = staticCompositionLocalOf { PermissionDialogState(null) }
