/*
 * Composable object, invoked like a function, whose only content is the screen circular progress
 * indicator.
 */
package payment.result.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.calratra.components.CalratraScreenCircleProgressIndicator

internal object LoadingIndicatorComposable {
    @Composable
    operator fun invoke(
        it: PaddingValues,
    ) {
        CalratraScreenCircleProgressIndicator()
    }
}
