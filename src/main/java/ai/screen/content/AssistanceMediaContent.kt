/*
 * Holds one URL and fills the available space with either a Lottie animation or an image loaded
 * from it.
 */
package ai.screen.content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage
import app.calratra.components.CalratraLottieByUrl

/**
 * Renders media from a URL string.
 */
internal class AssistanceMediaContent(
    private val url: String,
) {
    @Composable
    operator fun invoke(isLottie: Boolean) {
        // The flag alone picks the renderer and nothing here inspects the URL, so callers must
        // pass the kind that matches it.
        if (isLottie) {
            CalratraLottieByUrl(url = url, modifier = Modifier.fillMaxSize())
        } else {
            CalratraAsyncImage(
                model = url,
                modifier = Modifier.fillMaxSize(), placeholder = ImagePlaceholder.NONE,
            )
        }
    }
}
