/*
 * Footer item for a vertical list: renders a loading indicator and an error view, each with
 * navigation bar padding, and works out their show flags from loading and failed.
 */
package app.calratra.components

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class PaginationColumnFooter(
    private val loading: Boolean,
    private val failed: Boolean,
    private val errorMessage: State<() -> Unit>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The two flags passed are never both true: loading=true, failed=false passes true only
        // here, while both true or both false passes false to each.
        LoadingPagination(loading && !failed, Modifier.navigationBarsPadding())
        PaginationError(failed && !loading, errorMessage.value, Modifier.navigationBarsPadding())
    }
}
