package app.calratra.components

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Row footer draws only the error view, shown once failed and not loading, with navigation bar
 * padding.
 */
internal class PaginationRowFooter(
    private val loading: Boolean,
    private val failed: Boolean,
    private val errorMessage: State<() -> Unit>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // failed && !loading, as the other footers: the error hides while a retry is loading.
        PaginationError(failed && !loading, errorMessage.value, Modifier.navigationBarsPadding())
    }
}
