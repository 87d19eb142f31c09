/*
 * Draws a row of rounded bars, one per value in the shared amplitude state, centered on the
 * canvas. It reads the state on every draw, so each redraw uses the latest list.
 */
package ui.ai.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.collections.immutable.ImmutableList

internal class WaveformBarsDrawer(
    private val barWidth: Float,
    private val barSpacing: Float,
    private val amplitudesState: MutableState<ImmutableList<Float>>,
    private val barColor: Color,
    private val cornerRadius: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val midY: Float = scope.size.height / 2f
        // A full-scale amplitude fills 65% of the canvas height.
        val maxHeight: Float = scope.size.height * 0.65f
        val amps: ImmutableList<Float> = amplitudesState.value
        val totalWidth: Float =
            if (amps.isEmpty()) {
                0f
            } else {
                // Gaps fall only between bars: 3 bars of width 4 with spacing 2 give 3*4 + 2*2 =
                // 16, so on a 100-wide canvas startX is (100 - 16) / 2 = 42.
                amps.size * barWidth + (amps.size - 1) * barSpacing
            }
        // Bars are centered horizontally and vertically.
        val startX: Float = (scope.size.width - totalWidth) / 2f

        amps.forEachIndexed { index, amp ->
            val barHeight: Float = amp * maxHeight
            val x: Float = startX + index * (barWidth + barSpacing)
            // Each bar is centered on midY: a height of 200 gives maxHeight 130, so amp 0.5 yields
            // a bar 65 tall starting at y = 67.5.
            val y: Float = midY - barHeight / 2f
            scope.drawRoundRect(
                color = barColor,
                topLeft = Offset(x, y),
                size = Size(width = barWidth, height = barHeight),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            )
        }
    }
}
