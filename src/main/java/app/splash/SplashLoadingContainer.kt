/*
 * Renders the default splash loading content inside a BoxScope using the stored loading flag.
 */
package app.splash

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class SplashLoadingContainer(
    val `$loading`: Boolean
) {
    @Composable
    operator fun BoxScope.invoke() =
        ShowSplashLoadingContentDefault(`$loading`)
}
