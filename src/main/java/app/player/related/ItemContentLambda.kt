/*
 * Adapts a per-item composable into the (scope, index) content-lambda form, rendering items[index]
 * and ignoring the scope.
 */
package app.player.related

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.calratra.android.domain.common.model.content.MediaContentItem

private class ItemContentLambda(
    private val itemContent: @Composable (MediaContentItem) -> Unit,
    private val items: List<MediaContentItem>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws.
        itemContent(items[index])
    }
}
