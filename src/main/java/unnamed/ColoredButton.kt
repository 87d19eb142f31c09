/*
 * A ButtonContent variant holding label, kind, optional style and click handler.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

internal data class ColoredButton(
    val text: String,
    val eventActionType: ButtonKind,
    val textStyle: TextStyle? = null,
    val onClick: () -> Unit,
) : ButtonContent()
