/*
 * Builds a lazy list body by running the caller's content and then appending one footer item. The
 * key chooses PaginationRowFooter or PaginationColumnFooter, and each is given the loading and
 * failed flags and the error callback.
 */
package app.calratra.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

internal class PaginatedListContent(
    private val key: Int,
    private val errorMessage: State<() -> Unit>,
    private val content: LazyListScope.() -> Unit,
    private val loading: Boolean,
    private val failed: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // 0 builds the row content, any other value the column content
        when (key) {
            0 -> {
                scope.content()
                // The footer is appended after content, so it is the final item in either branch.
                scope.item { PaginationRowFooter(loading, failed, errorMessage)(this) }
            }
            else -> {
                scope.content()
                scope.item { PaginationColumnFooter(loading, failed, errorMessage)(this) }
            }
        }
    }
}
