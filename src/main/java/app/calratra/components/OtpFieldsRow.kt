/*
 * Draws a row of cellCount OTP cells. Each cell is rendered by OtpCharView with its index, the
 * full text, the style and the color. Cells share the width equally with 8 dp gaps; a cellCount of
 * 0 draws nothing.
 */
package app.calratra.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

class OtpFieldsRow(
    val cellCount: Int,
    val text: String,
    val textStyle: TextStyle,
    val color: Long,
) {
    // The inner text field is not placed; every cell is drawn on its own.
    @Composable
    operator fun invoke(it: @Composable () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1 gives each cell an equal share of the width, and aspectRatio 1 makes the
            // cell as tall as it is wide. For example, 328 dp with 6 cells gives (328 − 40) / 6 =
            // 48 dp squares.
            repeat(cellCount) { index ->
                val cellModifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
                    .align(Alignment.CenterVertically)


                // The Long is reinterpreted as the packed ULong that Color wraps, not read as an
                // ARGB int.
                OtpCharView(index, text, textStyle, Color(color.toULong()), cellModifier)
            }
        }
    }
}
