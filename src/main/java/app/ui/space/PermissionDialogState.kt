package app.ui.space

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class PermissionDialogState(text: String?) {
    private val text : MutableState<String?> = mutableStateOf(text)
    private val rationale = mutableStateOf<String?>(null)
    private val description = mutableStateOf<String?>(null)

    /**
     * Returns an empty string when no text was given, so callers never see null.
     */
    fun getText(): String {
        return text.value ?: ""
    }

    fun getDescription(): String {
        return description.value ?: ""
    }
}
