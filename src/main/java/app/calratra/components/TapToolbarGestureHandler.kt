/*
 * Pointer input handler that shows a text toolbar with a copy action on long press and hides it on
 * a plain tap. Copying places label on the clipboard as plain text, reports it through onAction,
 * then hides the toolbar.
 */
package app.calratra.components

import android.content.Context
import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.unit.dp

/**
 * The offset in state is added to each long-press position before the menu rectangle is built.
 */
class TapToolbarGestureHandler(
    val toolbar: TextToolbar,
    val state: MutableState<Offset>,
    val onAction: (String) -> Unit,
    val label: String,
    val context: Context,
    val onTap: ((Offset) -> Unit)? = null
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val label = label
        val context = context
        val toolbar = toolbar
        val state = state
        val onAction = onAction
        val onTap = onTap
        // The rectangle is 1px wide. A press at (10,100) with offset (5,20) gives left 15, bottom
        // 120, right 16, and a top of 120 minus 48dp in pixels. A tap hides the toolbar, then
        // passes its position to onTap if one was given.
        detectTapGestures(
            onLongPress = {

                val startX = (it.x+state.value.x)
                val startY = (it.y+state.value.y)
                val finishX = startX+1
                // Anchor the menu in a 48dp high strip just above the pressed point
                val finishY = startY - 48.dp.toPx()
                toolbar. showMenu(
                    rect = Rect(startX, finishY, finishX, startY),
                    onCopyRequested = {
                        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText(label, label))
                        onAction(label)
                        toolbar.hide()
                    }

                )

            },
            onTap = { toolbar.hide(); onTap?.invoke(it) },
        )
    }
}
