/*
 * Fills the lower half of an oval at the draw area's origin, then strokes its curved edge on top.
 */
package floatingbutton

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** Draws a filled half circle and its outline over the same bounds. */
internal fun DrawScope.drawDoubleArc(arcSize: Dp, strokeWidth: Dp, fillColor: Color, strokeColor: Color) {
    val arcBounds = Size(arcSize.toPx() - 3 * strokeWidth.value, arcSize.toPx())
    // Angles run clockwise from three o'clock, and useCenter closes the sweep into a wedge.
    drawArc(color = fillColor, startAngle = 0f, sweepAngle = 180f, useCenter = true, size = arcBounds)
    // This is drawn second so the outline sits over the fill, and it has no line across the
    // diameter.
    drawArc(
        color = strokeColor,
        startAngle = 0f,
        sweepAngle = 180f,
        useCenter = false,
        size = arcBounds,
        style = Stroke(width = strokeWidth.toPx()),
    )
}
