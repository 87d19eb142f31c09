package extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * Современный Modifier для вертикального скроллбара
 *
 * Современный Modifier для вертикального скроллбара с поддержкой собственной ширины,
 * цветов и радиуса закругления.
 *
 * @param scrollState состояние скролла, используется для определения позиции и размера ползунка
 * @param barWidth ширина ползунка
 * @param showTrack показывать ли фон дорожки
 * @param trackColor цвет фона дорожки
 * @param barColor цвет ползунка
 * @param cornerRadius радиус закругления углов ползунка в пикселях
 * @param endInset расстояние от правого края для размещения ползунка
 * @return [Modifier] который рисует ползунок
 */
@Composable
fun Modifier.calratraVerticalScrollBar(
    scrollState: ScrollState,
    barWidth: Dp = 2.dp,
    showTrack: Boolean = true,
    trackColor: Color = Color.Transparent,
    barColor: Color = AppTheme.colorSchema.scrollBar,
    cornerRadius: Float = 4f,
    endInset: Float = 12f,
): Modifier {

    // The drawer is recreated only when one of these keys changes. Scroll position is read during
    // drawing, so scrolling triggers a redraw rather than a new drawer.
    return this.drawWithContent(
        remember(scrollState, showTrack, cornerRadius, endInset, barWidth, trackColor, barColor) {
            // scrollState is read on each draw, so the thumb follows the current position.
            ScrollBarDrawer(
                scrollState = scrollState,
                showTrack = showTrack,
                cornerRadius = cornerRadius,
                endInset = endInset,
                barWidth = barWidth,
                trackColor = trackColor,
                barColor = barColor,
            )
        }
    )
}
