/*
 * Wraps a composable lambda in a callable object whose invoke, given a ColumnScope, simply runs
 * that lambda.
 */
package ui.ai.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

private class CenterContainerContent(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        content.invoke()
    }
}
