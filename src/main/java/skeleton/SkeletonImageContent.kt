/*
 * Holds an image skeleton's arguments so the skeleton can be kept and drawn later by invoking the
 * object.
 */
package skeleton

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

class SkeletonImageContent(
    val aspectRatio: Float,
    val painter: Painter,
    val width: Dp,
    val height: Dp
) {
    @Composable
    operator fun invoke() {
        // Height follows from the filled width and aspectRatio; 0.5f makes it twice as tall as
        // wide.
        CalratraImageSkeleton(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio), painter, width, height
        )
    }
}
