package app.ui.space

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import dialogmodel.ButtonActions
import unnamed.ButtonContent
import unnamed.ColoredButton
import unnamed.TextButton

class PermissionDialogState(text: String?) {
    val text : MutableState<String?> = mutableStateOf(text)
    val rationale = mutableStateOf<String?>(null)
    val description = mutableStateOf<String?>(null)

    /**
     * Returns an empty string when no text was given, so callers never see null.
     */
    fun getText(): String {
        return text.value ?: ""
    }

    fun getDescription(): String {
        return description.value ?: ""
    }

    fun registerBackPressHandler(component: Context, hintId: ButtonActions) {
        logDialogEvent(component, "dialog_shown", hintId, null)
    }

    fun wrapDialogDismissAction(component: Context, hintId: ButtonActions, onDismiss: () -> Unit) {
        logDialogEvent(component, "dialog_dismissed", hintId, null)
        onDismiss()
    }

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
        val bundle = Bundle()
        bundle.putString("dialog_name", hintId.name)
        if (button != null) bundle.putString("button", button)
        bundle.putString("page", getText())
        bundle.putString("previous_page", rationale.value ?: "")
        bundle.putString("space_name", getDescription())
        val intent = Intent(context, AnalyticsEventReceiver::class.java)
        intent.action = "analytics_event_action"
        intent.putExtra("analytics_event_name", name)
        intent.putExtra("analytics_event_params", bundle)
        context.sendBroadcast(intent)
    }
}

val LocalPermissionDialogState = staticCompositionLocalOf { PermissionDialogState(null) }
