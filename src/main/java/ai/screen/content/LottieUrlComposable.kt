/*
 * Plays a Lottie animation loaded from a URL in a fixed 180 by 180 dp square, matching the image
 * composable's size.
 */
package ai.screen.content

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calratra.components.CalratraLottieByUrl

private object LottieUrlComposable {
    @Composable
    operator fun invoke(url: String) {
        CalratraLottieByUrl(url = url, modifier = Modifier.size(180.dp))
    }
}
