/*
 * Builds a full-size framed button as a callable composable by forwarding its stored settings to
 * BaseCalratraButton. The stored size only affects the corner radius.
 */
package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class FrameButtonContent(
    val size: Dp,
    val text: String,
    val onClick: () -> Unit,
    val containerColor: Color,
    val contentColor: Color,
    val pressedColor: Color,
    val disabledColor: Color,
    val enabled: Boolean,
    val border: BorderStroke,
    val textStyle: TextStyle
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // fillMaxSize makes the button take all the space its parent allows.
        val modifier = Modifier.fillMaxSize()
         val borderWidth = 3.dp
        // The corner radius is size minus a fixed 3.dp border width; for example, a size of 24.dp
        // gives 21.dp corners.
        val shape = RoundedCornerShape(size - borderWidth)
        // pressedColor is passed as borderColor, while the border stroke is passed separately as
        // stroke.
        BaseCalratraButton(
            text = text,
            onClick = onClick,
            modifier = modifier,
            containerColor = containerColor,
            contentColor = contentColor,
            borderColor = pressedColor,
            disabledColor = disabledColor,
            enabled = enabled,
            shape = shape,
            stroke = border,
            textStyle = textStyle
        )
    }

}
