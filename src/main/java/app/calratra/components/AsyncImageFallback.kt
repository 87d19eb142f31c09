/*
 * Fills the animated area and centers the caller's optional fallback composable in it; with null
 * content the full-size box is still composed but draws nothing.
 */
package app.calratra.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AsyncImageFallback(private val content: (@Composable () -> Unit)?) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            content?.invoke()
        }
    }
}
