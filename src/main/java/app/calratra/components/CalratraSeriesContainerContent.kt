/*
 * Adapts a plain composable lambda into BoxScope content by invoking it and ignoring the scope.
 */
package app.calratra.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class CalratraSeriesContainerContent(
    private val content: @Composable () -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        content.invoke()
    }

}
