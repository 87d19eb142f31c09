package skeleton

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Bridges the float values into the Dp-based skeleton, treating each float as dp.
 */
class CalratraLazyGridSkeletonContent(
  private val aspectRatio: Float,
  private val painter: Painter,
  private val width: Float,
  private val cornerRadius: Float
) {
  /**
   * cornerRadius is passed as height, which CalratraImageSkeleton uses only for rounding; width sets
   * the square image size.
   */
  @Composable
  operator fun invoke(): Unit =
    CalratraImageSkeleton(modifier = Modifier.aspectRatio(aspectRatio),
      painter = painter,
      width = width.dp,
      height = cornerRadius.dp)
}
