/*
 * Shows an image loaded from a URL in a fixed 180 by 180 dp square, passing the NONE placeholder
 * option to the loader. The square's size never depends on the image.
 */
package ai.screen.content

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage

private object AsyncImageUrlComposable {
    @Composable
    operator fun invoke(url: String) {
        CalratraAsyncImage(
                model = url,
                modifier = Modifier.size(180.dp),
                  placeholder = ImagePlaceholder.NONE,

            )
    }
}
