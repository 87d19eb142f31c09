/*
 * Provides two icon-button content lambdas that fill their space, clip to a shape and centre one
 * image. One draws a given Painter. The other loads an image from a URL with no placeholder. Both
 * use half the box's maximum width when their size value is Dp.Unspecified.
 */
package button

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import app.calratra.components.CalratraAsyncImage
import app.calratra.components.ImagePlaceholder

internal fun BorderIconButtonContent(
    shape: Shape,
    padding: Dp,
    borderWidth: Dp,
    painter: Painter,
    colorFilter: ColorFilter?,
): @Composable ColumnScope.() -> Unit = {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().clip(shape),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false,
    ) {
        // An unspecified size falls back to half the available width.
        val imageSize = if (padding == Dp.Unspecified) maxWidth / 2 else padding
        // The null contentDescription leaves the image unlabelled for accessibility services, and
        // a null colorFilter draws the painter untinted.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(borderWidth).size(imageSize),
            colorFilter = colorFilter,
        )
    }
}

/** URL-loaded form of BorderIconButtonContent: the image comes through CalratraAsyncImage. */
internal fun BorderIconUrlButtonContent(
    shape: Shape,
    size: Dp,
    padding: Dp,
    iconUrl: String,
    colorFilter: ColorFilter?,
): @Composable ColumnScope.() -> Unit = {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().clip(shape),
        contentAlignment = Alignment.Center,
    ) {
        // Here size, not padding, sets the image size; with Unspecified and a maxWidth of 64.dp,
        // the image gets 32.dp.
        val imageSize = if (size == Dp.Unspecified) maxWidth / 2 else size
        // padding wraps the fixed size, so a 32.dp image with 4.dp padding occupies 40.dp.
        CalratraAsyncImage(iconUrl, Modifier.padding(padding).size(imageSize), placeholder = ImagePlaceholder.NONE, colorFilter = colorFilter)
    }
}
