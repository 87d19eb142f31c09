/*
 * Draws a horizontal progress bar in three layers: a rounded fill up to the given percentage of
 * the width, tilted highlight stripes that slide with the rotation value, and a full-width
 * outline. Both State values are read while drawing.
 */
package app.splash

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform

internal fun DrawScope.loadingSpinnerDrawer(
    percentage: State<Float>,
    trackColor: Color,
    rotation: State<Float>,
    highlightColor: Color
) {
    val width = size.width
    // The track is 40% of the canvas height and vertically centred, and a corner radius of half
    // its height gives pill-shaped ends.
    val trackHeight = size.height / 2.5f
    val trackCornerRadius = CornerRadius(trackHeight / 2, trackHeight / 2)

    val trackTop = center.y - trackHeight / 2
    val progressWidth = percentage.value * width

    drawRoundRect(
        color = trackColor,
        topLeft = Offset(0f, trackTop),
        size = Size(progressWidth, trackHeight),
        cornerRadius = trackCornerRadius,
    )

    val stripeWidth = 11f

    // At rotation 0 the first stripe starts at x = -30 and at rotation 1 it starts at x = 30, so
    // with 30-pixel spacing the stripes appear to scroll.
    val startX = -30f + (rotation.value * 60f)
    var segmentX = startX
    // Stripes stop 20 pixels short of the filled width.
    val endBoundary = progressWidth - 20f

    val markerHeight = trackHeight * 2f / 4f

    while (segmentX < endBoundary) {
        // A stripe whose right edge is left of x = 20 is skipped, which keeps stripes off the
        // rounded left end.
        if (segmentX + stripeWidth < 20f) {
            segmentX += 30f
            continue
        }
        // Each stripe is rotated 20 degrees around a point 2.75 pixels right of its left edge, at
        // the vertical centre.
        val tiltCenterX = segmentX + 11f / 4f
        withTransform(
            transformBlock = {
                rotate(20f, Offset(tiltCenterX, this.center.y))
            },
            drawBlock = {
                val path = Path().apply {
                    moveTo(segmentX, center.y - markerHeight)
                    lineTo(segmentX + stripeWidth, center.y - markerHeight)

                    lineTo(segmentX + 6f, center.y + markerHeight)
                    lineTo(segmentX - 5f, center.y + markerHeight)
                    close()
                }
                drawPath(
                    path = path,
                    color = highlightColor
                )
            }
        )

        segmentX += 30f
    }

    // The outline is drawn last, over the stripes, with a stroke width of 6 pixels (50 × 0.12).
    drawRoundRect(
        color = trackColor,
        topLeft = Offset(0f, trackTop),
        size = Size(width, trackHeight),
        cornerRadius = trackCornerRadius,
        style = Stroke(50f * 0.12f)
    )
}
