/*
 * Renders one RelatedPoster whose width and shape depend on whether the theme reports a tablet
 * device.
 */
package app.player.related

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

object RelatedPosterLambda {

    @Composable
    operator fun invoke() {
        // Width is divided by the aspect ratio to get the height: tablets get 250 dp at 1.78
        // (about 140 dp tall), and other devices get 160 dp at 1.7 (about 94 dp tall).
        val isTablet = AppTheme.device.isTablet

        // Placeholder poster without an image
        RelatedPoster(
            posterUrl = "",
            modifier = Modifier
                .width(if (isTablet) 250.dp else 160.dp)
                .aspectRatio(if (isTablet) 1.78f else 1.7f)
                .clip(RoundedCornerShape(13.dp))
        )
    }
}
