package app.player.related

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

// Stacked card layout: two background layers under the main poster
class SeriesRelatedCard(
    val posterUrl: String,
    val title: String
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // At a 300dp maxWidth, the middle layer is 270dp and the bottom layer 240dp.
        val baseWidth = maxWidth * 0.9f

        // Bottom layer - narrowest, lowest alpha
        drawRelatedLayerDefault(
            width = maxWidth * 0.8f,
            vertOffset = 0.dp,
            alpha = 0.32f
        )
        // Middle layer - slightly narrower than the main poster
        drawRelatedLayerDefault(
            width = baseWidth,
            vertOffset = 4.dp,
            alpha = 0.7f
        )

        // Main poster card (top)
        Box(
            modifier = Modifier.offset(y=8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            RelatedPoster(
                imageUrl = posterUrl,
                modifier = Modifier
                    .aspectRatio(1.92f)
                    .clip(RoundedCornerShape(13.dp))
            )
            // Badge over the poster
            drawRelatedDurationBadgeDefault(
                duration = title
            )
        }
    }
}
