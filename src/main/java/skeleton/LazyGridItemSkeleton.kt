package skeleton

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Grid item content for the skeleton grid; every item shows the same [content] and ignores its index.
 */
class LazyGridItemSkeleton(private val content: @Composable () -> Unit) {
  /**
   * The index is ignored, so every cell renders identical content.
   */
  @Composable
  fun LazyGridItemScope.invoke(index: Int): Unit = content()
}
