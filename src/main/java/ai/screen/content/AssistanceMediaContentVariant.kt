/*
 * Holds one URL and draws it at full size, branching the same way AssistanceMediaContent does: the
 * isLottie flag picks a Lottie animation, otherwise an image.
 */
package ai.screen.content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage
import app.calratra.components.CalratraLottieByUrl

internal class AssistanceMediaContentVariant(
    private val url: String,
) {
    @Composable
    operator fun invoke(isLottie: Boolean) {
        // The URL is not checked, so the caller's flag must match what the URL serves.
        if (isLottie) {
            CalratraLottieByUrl(url = url, modifier = Modifier.fillMaxSize())
        } else {
            CalratraAsyncImage(
                model = url,
                modifier = Modifier.fillMaxSize(),
                placeholder = ImagePlaceholder.NONE,
            )
        }
    }
}
