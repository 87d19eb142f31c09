package util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The copied text is used as both the clip's label and its content.
 */
object ClipboardUtils {
    /** Puts [text] on the system clipboard as plain text. */
    fun copyText(context: Context, text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
