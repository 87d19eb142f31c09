/*
 * Holds the styling and image URL for a character card and renders it inside a BoxWithConstraints
 * scope. The card is an icon-button card with rounded corners, and its content is an async image
 * that fills it.
 */
package app.calratra.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CharacterBoxContent(
    val cornerRadius: Float,
    val colors: () -> Unit,
    val backgroundColor: Color,
    val contentColor: Color,
    val borderWidth: Float,
    val imageUrl: String
) {
    /**
     * Must run as a BoxWithConstraintsScope receiver, because that scope is passed on to LorsaLia
     * as the image content. cornerRadius is read as dp.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        CharacterComponents.iconButtonCardWithShape(
            colors = colors,
            shape = RoundedCornerShape(cornerRadius.dp),
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            border = borderWidth,
            content = {
                CalratraAsyncImage(
                    imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    content = LorsaLia(this@Content)
                )
            }
        )
    }
}
