/*
 * Builds a lazy grid body: the caller's content items come first, then one footer item that
 * PaginationGridFooter draws from the loading and failed flags and the error callback.
 */
package app.calratra.components

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.grid.GridItemSpan

internal class PaginatedGridContent(
    private val key: Int,
    private val errorMessage: State<() -> Unit>,
    private val content: LazyGridScope.() -> Unit,
    private val loading: Boolean,
    private val failed: Boolean,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        content.invoke(scope)
        // A span of maxLineSpan makes the footer fill the whole line whatever the column count,
        // and adding it after content keeps it last.
        scope.item(span = { GridItemSpan(maxLineSpan) }) { PaginationGridFooter(loading, failed, errorMessage)(this) }
    }
}
