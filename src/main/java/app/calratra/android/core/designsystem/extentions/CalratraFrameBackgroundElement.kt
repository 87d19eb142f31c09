/*
 * Connects the background modifier to a PressHighlightNode. create builds the node from the
 * element's flags and colors. update copies fresh values onto the existing node, recomputes its
 * shown color and requests a redraw, and Compose calls it when the element's four fields change.
 */
package app.calratra.android.core.designsystem.extentions

import android.annotation.SuppressLint
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import extensions.PressHighlightNode

@SuppressLint("ModifierNodeInspectableProperties")
internal data class CalratraFrameBackgroundElement(
    val isSelected: Boolean,
    val isClickable: Boolean,
    val clickedColor: Color,
    val defaultColor: Color,
) : ModifierNodeElement<PressHighlightNode>() {

    override fun create() = PressHighlightNode(
        selected = isSelected,
        enabled = isClickable,
        selectedColor = clickedColor.value.toLong(),
        defaultColor = defaultColor.value.toLong()
    )

    override fun update(node: PressHighlightNode) {
        node.selected = isSelected
        node.selectedColor = clickedColor.value.toLong()
        node.defaultColor = defaultColor.value.toLong()
        // A selected node shows selectedColor, and any other node shows defaultColor.
        node.colorState.value = Color((if (node.selected) node.selectedColor else node.defaultColor).toULong())
        // A redraw makes the new color appear even if the node's drawing did not read colorState.
        node.invalidateDraw()
    }
}
