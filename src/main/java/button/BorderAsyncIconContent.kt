/*
 * Draws a remotely loaded image inside a BoxWithConstraints scope with padding and a fixed
 * opacity, passing ImagePlaceholder.NONE as its placeholder.
 */
package button

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage

class BorderAsyncIconContent(val size: Dp, val padding: Dp, val alpha: Float, val imageUrl: String) :
    @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) = with(p1) {
        // An unspecified size falls back to half the scope's maximum width; for example, a
        // maxWidth of 80.dp gives a 40.dp image.
        val imageSize = if (size == Dp.Unspecified) maxWidth / 2 else size
        // Padding comes before size, so it is added around the image instead of shrinking it.
        val modifier = Modifier
            .padding(padding)
            .size(imageSize)
            .alpha(alpha)
        CalratraAsyncImage(imageUrl, modifier, placeholder = ImagePlaceholder.NONE)
    }
}
