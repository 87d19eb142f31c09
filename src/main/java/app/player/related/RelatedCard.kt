/*
 * Composables for related-content thumbnails: a video card and a series card, both drawing a
 * cropped poster with a duration badge in the bottom-end corner. The series card first draws a
 * translucent layer behind its poster. Both cards take their size from fixed widths and aspect
 * ratios and are clickable over their whole area.
 */
package app.player.related

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.ui.theme.AppTheme

/**
 * Declared on BoxScope so it can call align(BottomEnd). The outer 8.dp padding insets the badge
 * from the corner before the clip, so the translucent background covers only the text plus its
 * 4.dp side and 2.dp top padding.
 */
@Composable
private fun BoxScope.RelatedDurationBadge(
  text: String,
  modifier: Modifier = Modifier,
) {
  CalratraTextView(
    text,
    modifier
      .padding(8.dp)
      .clip(RoundedCornerShape(4.dp))
      .background(AppTheme.colors.background.copy(alpha = 0.48f))
      .padding(start = 4.dp, top = 2.dp, end = 4.dp)
      .align(Alignment.BottomEnd),
    style = AppTheme.typography.labelSmall.copy(
      color = AppTheme.colors.onBackground,
      fontSize = 10.sp,
      fontWeight = FontWeight.Medium,
      textAlign = TextAlign.Center,
    ),
  )
}

// A translucent rounded card shape, horizontally centered and shifted vertically.
@Composable
private fun RelatedLayer(
  width: Dp,
  offsetY: Dp,
  alpha: Float,
  modifier: Modifier = Modifier,
) {
  Box(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center,
  ) {
    Box(
      Modifier
        .width(width)
        .aspectRatio(1.77f)
        .offset(y = offsetY)
        .clip(RoundedCornerShape(16.dp))
        .background(Color(0xFFE6F0FF).copy(alpha = alpha))
    )
  }
}

@Composable
fun RelatedPoster(posterUrl: String, modifier: Modifier = Modifier) {
  CalratraAsyncImage(
    model = posterUrl,
    modifier = modifier,
    placeholder = ImagePlaceholder.PLACE_HOLDER,
    contentScale = ContentScale.Crop,
    colorFilter = null,
  )
}

/**
 * The highlighted state draws a primary-colored ring around the poster instead of changing the
 * poster itself.
 */
@Composable
fun VideoRelatedCard(
  posterUrl: String,
  duration: String,
  highlighted: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The tablet card is 250.dp wide at 1.78, about 140.4.dp tall; the phone card is 160.dp wide at
  // 1.7, about 94.1.dp tall.
  val sizeModifier = modifier
    .width(if (AppTheme.device.isTablet) 250.dp else 160.dp)
    .aspectRatio(if (AppTheme.device.isTablet) 1.78f else 1.7f)
  // The 3.dp padding sits inside the 16.dp clip, so the poster's 13.dp corners (16 − 3) follow the
  // ring's inner edge and the primary background shows only as a 3.dp border.
  val highlightModifier = if (highlighted) {
    Modifier
      .clip(RoundedCornerShape(16.dp))
      .background(AppTheme.colors.primary)
      .padding(3.dp)
  } else {
    Modifier
  }
  // clickable comes after the highlight modifier, so the ring is part of the click target.
  Box(
    modifier = sizeModifier.then(highlightModifier).clickable(onClick = onClick),
  ) {
    RelatedPoster(
      posterUrl = posterUrl,
      modifier = Modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(13.dp))
    )
    RelatedDurationBadge(
      text = duration
    )
  }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun SeriesRelatedCard(
  posterUrl: String,
  duration: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // BoxWithConstraints supplies maxWidth for sizing the back layer; the width 160.dp gives 128.dp
  // for the layer at 0.8.
  BoxWithConstraints(
    modifier = modifier
      .width(160.dp)
      .aspectRatio(1.77f)
      .clickable(onClick = onClick),
  ) {
    Box {
      // Declared before the poster, so the poster is drawn above it.
      RelatedLayer(
        width = this@BoxWithConstraints.maxWidth * 0.8f,
        offsetY = (-8).dp,
        alpha = 0.3f,
      )
      RelatedPoster(
        posterUrl = posterUrl,
        modifier = Modifier
          .fillMaxSize()
          .clip(RoundedCornerShape(13.dp))
      )
      RelatedDurationBadge(
        text = duration
      )
    }
  }
}
