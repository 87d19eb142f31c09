package extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@Composable
fun Number.calculateDp(): Dp {
    // The number is truncated to Int before conversion, so 2.7 is treated as 2 px.
    return with(LocalDensity.current) { this@calculateDp.toInt().toDp() }
}
@Composable
fun calculatePx(dp: Dp): Float {
    return with(LocalDensity.current) { dp.toPx() }
}

/**
 * Переводит пиксели в Dp с учетом плотности экрана.
 */
fun ZpxToDp(px: Int, density: Density): Dp = with(density) { px.toDp() }

/**
 * Рассчитывает ширину текста в пикселях с учетом заданного стиля.
 *
 * @param fullText Текст для измерения
 * @param textStyle Стиль текста (шрифт, размер, насыщенность и т.д.)
 * @return Ширина текста в пикселях
 */
@Composable
fun calculateTextWidthPx(fullText: String, textStyle: TextStyle): Float {

    val density = LocalDensity.current

    // Создаем TextMeasurer для измерения текста
    val textMeasurer = rememberTextMeasurer()

    // Используем remember чтобы пересоздавать объект только при изменении параметров
    val result = remember(fullText, textStyle) {
        val text = AnnotatedString(fullText)
        // Измеряем текст в пикселях
        textMeasurer.measure(
            text = text,
            style = textStyle
        )
    }
    // Возвращаем ширину текста в пикселях
    return calculatePx(with(density) { result.size.width.toDp() })
}
