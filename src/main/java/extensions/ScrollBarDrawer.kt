/*
 * Draws a vertical scrollbar over scrolled content. The thumb's height and offset are scaled from
 * the scroll state's value and maxValue to the drawn height, and an optional full-height track is
 * painted behind it.
 */
package extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class ScrollBarDrawer(
    private val scrollState: ScrollState,
    private val showTrack: Boolean,
    private val cornerRadius: Float,
    private val endInset: Float,
    private val barWidth: Dp,
    private val trackColor: Color,
    private val barColor: Color,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            // Content is drawn first so the track and thumb paint on top of it.
            drawContent()

            val scrollHeight = size.height
            // Content height is the visible height plus maxValue. For example, height 400 and
            // maxValue 600 give 1000, a thumb 160 tall, and at value 300 a start of 120, reaching
            // 240 = 400 − 160 at the end. With maxValue 0 the thumb fills the full height.
            val scrollContentHeight = scrollHeight + scrollState.maxValue
            val scrollPos = scrollState.value

            // высота ползунка пропорционально видимой области
            val scrollBarHeight = scrollHeight / scrollContentHeight * scrollHeight
            val scrollBarStart = scrollPos.toFloat() / scrollContentHeight * scrollHeight

            // фон дорожки (опционально)
            if (showTrack) drawRoundRect(
                color = trackColor,
                topLeft = Offset(size.width - endInset, 0f),
                size = Size(barWidth.toPx(), scrollHeight),
                cornerRadius = CornerRadius(cornerRadius)
            )

            // сам ползунок
            drawRoundRect(
                color = barColor,
                topLeft = Offset(size.width - endInset, scrollBarStart),
                size = Size(barWidth.toPx(), scrollBarHeight),
                cornerRadius = CornerRadius(cornerRadius)
            )
        }
    }

}
