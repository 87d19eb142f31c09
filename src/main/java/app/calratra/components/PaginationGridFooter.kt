/*
 * Grid footer item that calls LoadingPagination and PaginationError with flags derived from
 * loading and failed, using a plain Modifier with no navigation bar padding.
 */
package app.calratra.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class PaginationGridFooter(
    private val loading: Boolean,
    private val failed: Boolean,
    private val errorMessage: State<() -> Unit>,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // At most one flag passed is true: loading and failed both true gives false to each call.
        LoadingPagination(loading && !failed, Modifier)
        PaginationError(failed && !loading, errorMessage.value, Modifier)
    }
}
