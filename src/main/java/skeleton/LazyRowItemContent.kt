/*
 * Wraps a composable as a lazy item callable; every scope and index draws the same content.
 */
package skeleton

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyRowItemContent(
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) = content()
}
