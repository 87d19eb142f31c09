/*
 * Draws a rounded, clickable frame with either a themed or a solid background, and places caller
 * content in an inner region that is padded, shifted vertically, optionally bordered and clipped.
 * CalratraBaseFrame builds the outer modifier chain: padding, width, aspect ratio, clip,
 * background and click handling. It passes padding, offset, size and border settings to
 * CalratraFrameContent, which pads and shifts a full-size box. That box forwards its padding as
 * the inset to FrameContent, which derives the border and clip corner radii from size, inset and
 * border width.
 */
@file:JvmName("CalratraBaseFrameKt")
package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.calratra.android.core.designsystem.extentions.calratraFrameBackground

@Composable
@JvmName("frameContent")
internal fun FrameContent(
  size: Dp,
  inset:Dp,
  borderWidth:Dp,
  borderColor:Color,
  content: @Composable () -> Unit
) {

  // The border is added only for a nonzero width; at 0.dp the chain stays an empty Modifier.
  var borderModifier: Modifier = Modifier
  if (borderWidth != 0.dp) {
    // Top border corners use size minus inset and bottom corners subtract the border width as
    // well; with 52.dp, 3.dp and 2.dp that gives 49.dp on top and 47.dp below.
    val baseCornerRadius = size - inset
    val diff = size - (inset + borderWidth)

    borderModifier = borderModifier.border(
      width = borderWidth,
      color = borderColor,
      shape = RoundedCornerShape(
        topStart = baseCornerRadius,
        topEnd = baseCornerRadius,
        bottomStart = diff,
        bottomEnd = diff
      )
    )
  }

  val widthModifier = Modifier
    .fillMaxSize()
    .then(borderModifier)

  // Top clip corners add the border width back to size minus inset: 51.dp on top and 49.dp below
  // for the same values. With no border, all four corners are 49.dp.
  val shape = RoundedCornerShape(
    topStart = size - (inset - borderWidth),
    topEnd = size - (inset - borderWidth),
    bottomStart = size - inset,
    bottomEnd = size - inset
  )
  val shapeModifier = widthModifier.clip(shape)

  Box(modifier = shapeModifier,
    contentAlignment = Alignment.TopStart
  ) { content() }

}

@Composable
@JvmName("calratraFrameContent")
internal fun CalratraFrameContent(
  padding: Dp,
  offsetY: Dp,
  size: Dp,
  borderWidth: Dp,
  borderColor: Color,
  content: @Composable () -> Unit
) {
  // The padding insets all four sides, and the offset then moves the padded box vertically; the
  // default -2.dp moves it up.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .padding(padding)
      .offset(y = offsetY),
    contentAlignment = Alignment.TopStart
  ) {
    FrameContent(
      size, padding, borderWidth, borderColor, content
    )
  }
}

@Composable
@JvmName("CalratraBaseFrame_eEMjbPQ")
fun CalratraBaseFrame(
  modifier: Modifier = Modifier,

  contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp),

  size: Dp = 52.dp,
  padding: Dp = 3.dp,
  offsetY: Dp = (-2).dp,

  backgroundColor: Color? = null,

  width: Dp = Dp.Unspecified,
  aspectRatio: Float? = null,
  highlighted: Boolean = false,
  borderWidth: Dp = 0.dp,
  borderColor: Color = AppTheme.colorSchema.primary,

  isEnabled: Boolean = true,
  solidBackground: Boolean = false,
  fillColor: Color = AppTheme.colorSchema.primary,
  strokeColor: Color = AppTheme.colorSchema.stroke,
  onClick: () -> Unit = {},
  content: @Composable () -> Unit
) {

  // The frame is widened by the inner padding so the content keeps the requested width after
  // CalratraFrameContent pads it; with the default 3.dp, a 40.dp width becomes 43.dp.
  val widthModifier = modifier
    .padding(contentPadding)
    .width(width + padding)

  // A fresh modifier is the base here, so the caller's modifier is applied only once, through
  // widthModifier, when the two are chained below.
  val aspectRatioModifier = aspectRatio?.let { Modifier.aspectRatio(it) } ?: Modifier

  // Every corner of the outer frame uses the full size as its radius, 52.dp by default.
  val shape = RoundedCornerShape(size)
  val shapeAaModifier = widthModifier
    .then(aspectRatioModifier)
    .clip(shape)

  // With solidBackground, backgroundColor must be non-null, or the !! throws a
  // NullPointerException.
  val backgroundModifier = if (!solidBackground) {
    Modifier.calratraFrameBackground(fillColor, strokeColor, highlighted, isEnabled)
  } else {
    Modifier.background(backgroundColor!!)
  }


  val frameModifier: Modifier = shapeAaModifier.then(backgroundModifier).clickable(enabled = isEnabled, onClick = onClick)

  Box(
    modifier = frameModifier,
    contentAlignment = Alignment.TopStart
  ) {
    // The frame's padding becomes FrameContent's inset, so the same value sets the outer widening,
    // the inner padding and the corner radii.
    CalratraFrameContent(padding, offsetY, size, borderWidth, borderColor, content)
  }
}
