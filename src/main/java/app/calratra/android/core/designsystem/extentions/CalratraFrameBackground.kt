/*
 * Adds a selectable, press-aware background by chaining a CalratraFrameBackgroundElement after the
 * existing modifiers.
 */
package app.calratra.android.core.designsystem.extentions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Modifier.calratraFrameBackground(
    clickedColor: Color,
    defaultColor: Color,
    isSelected: Boolean,
    isClickable: Boolean,
): Modifier {
    // Because the element is a data class, new argument values make Compose update the node
    // instead of creating a new one.
    return this then CalratraFrameBackgroundElement(
        isSelected = isSelected,
        isClickable = isClickable,
        clickedColor = clickedColor,
        defaultColor = defaultColor
    )
}
