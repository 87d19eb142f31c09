/*
 * Holds a retry callback and renders the default splash error content with it inside a BoxScope.
 */
package app.splash

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class SplashErrorContainer(
    val `$onRetry`: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() =
        ShowSplashErrorContentDefault(`$onRetry`)
}
