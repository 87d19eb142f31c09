/*
 * Renders one poster in a content row, choosing a series card or a video card from `isSeries`.
 * Both cards share the same width, the 0.675 aspect ratio and the corner radius, all picked by
 * whether the device is a tablet. The skeleton repeats those sizes so it takes the same space as
 * the real card.
 */
package app.calratra.components

import app.ui.theme.AppTheme
import app.calratra.components.CalratraAsyncImageState as ImageColorFilter
import components.CalratraSeriesCard
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
fun CalratraContentList(
    isSeries: Boolean,
    posterUrl: String,
    onClick: () -> Unit,
    onCalratraAsyncStateChange: (ImageColorFilter) -> Unit,
    calratraAsyncImageState: ImageColorFilter,
    modifier: Modifier = Modifier
) {
    // `aspectRatio` divides width by height, so a phone card is 108.dp wide and 160.dp tall (108 /
    // 0.675), and a tablet card is 176.dp by about 260.7.dp.
    val cardWidth = if (AppTheme.device.isTablet) 176.dp else 108.dp
    val cardCornerRadius = if (AppTheme.device.isTablet) 20.dp else 12.dp

    if (isSeries) {
        // The series card gets its image state from the caller and reports changes back through
        // `onImageLoaded`. The state therefore lives in the caller and must be updated there for
        // the card to reflect a new state.
        CalratraSeriesCard(
            imageUrl = posterUrl,
            modifier = modifier.width(cardWidth).aspectRatio(0.675f),
            imageState = calratraAsyncImageState,
            contentScale = ContentScale.Crop,
            onClick = onClick,
            onImageLoaded = onCalratraAsyncStateChange,
            shape = RoundedCornerShape(cardCornerRadius)
        )
    } else if (!isSeries) {
        // The video card loads its poster itself, so it takes no image state.
        CalratraVideoCard(
            posterUrl,
            modifier.width(cardWidth).aspectRatio(0.675f),
            scale = ContentScale.Crop,
            onClick = onClick,
            shape = RoundedCornerShape(cardCornerRadius),
        )
    }
}

@Composable
fun CalratraContentListSkeleton(
    modifier: Modifier = Modifier
) {
    val cardWidth = if (AppTheme.device.isTablet) 176.dp else 108.dp
    val cardCornerRadius = if (AppTheme.device.isTablet) 20.dp else 12.dp

    // Keep these sizes in step with CalratraContentList, or the layout shifts when real content
    // replaces the skeleton.
    CalratraVideoCardSkeleton(
        modifier = modifier.width(cardWidth).aspectRatio(0.675f),
        radius = cardCornerRadius
    )
}
