/*
 * A Compose modifier node that fills its bounds with a background colour under the content.
 * Pressing switches the colour to selectedColor, and release returns it to selectedColor or
 * defaultColor depending on selected. Colours arrive as Long values and are reread as unsigned to
 * build Color.
 */
package extensions

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.IntSize

class PressHighlightNode(
    var selectedColor: Long,
    var defaultColor: Long,
    var selected: Boolean,
    val enabled: Boolean,
) : Modifier.Node(),
    PointerInputModifierNode,
    DrawModifierNode {
    val colorState = mutableStateOf(Color(defaultColor.toULong()))

    override fun onAttach() {
        // Picks the resting colour from selected. A later change to selected shows only after the
        // next release or attach.
        colorState.value = Color(if (selected) selectedColor.toULong() else defaultColor.toULong())
        invalidateDraw()
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // The rectangle is drawn before drawContent, so the content paints on top of it.
        drawRect(colorState.value)
        drawContent()
    }

    override fun onPointerEvent(
        event: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) {
        if (!enabled) return
        val isDown = event.changes.any { it.changedToDown() }
        val isUp = event.changes.any { it.changedToUp() }
        // When one event holds both a press and a release, the release check runs second and its
        // colour wins.
        if (isDown) {
            colorState.value = Color(selectedColor.toULong())
            invalidateDraw()
        }
        if (isUp) {
            colorState.value = Color(if (selected) selectedColor.toULong() else defaultColor.toULong())
            invalidateDraw()
        }
    }

    /**
     * This is empty, so a cancelled gesture keeps the pressed colour until a later release.
     */
    override fun onCancelPointerInput() {}
}
