/*
 * Builds column-scoped button content that fills its space, clips to the given shape and centres
 * one image loaded from a URL and tinted by the colour filter.
 */
package button

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.calratra.components.CalratraAsyncImage

/**
 * Returns a lambda instead of drawing, so nothing composes until a caller invokes it in a
 * ColumnScope.
 */
internal fun BorderAsyncIconButtonCard(
    shape: Shape,
    padding: Dp,
    borderWidth: Dp,
    url: String,
    colorFilter: ColorFilter,
): @Composable ColumnScope.() -> Unit = {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().clip(shape),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false,
    ) {
        // An unspecified size falls back to half the available width.
        val imageSize = if (padding == Dp.Unspecified) maxWidth / 2 else padding
        // borderWidth insets outside the fixed size, so the image keeps imageSize and the inset
        // adds to it: 24.dp with borderWidth 4.dp takes 32.dp.
        CalratraAsyncImage(
            model = url,
            modifier = Modifier.padding(borderWidth).size(imageSize),
            colorFilter = colorFilter,
        )
    }
}
