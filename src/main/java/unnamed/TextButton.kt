/*
 * Text button content whose kind defaults to LOGOUT; its text style is optional.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

internal data class TextButton(
    val text: String,
    val eventActionType: ButtonKind = ButtonKind.LOGOUT,
    val textStyle: TextStyle? = null,
    val onClick: () -> Unit,
) : ButtonContent()
