/*
 * Builds a tappable widget that shows either a tinted icon on a coloured background or an image
 * taken from a URL. CalratraWidget picks the variant from its nullable arguments. Both variants
 * hand width, aspect ratio, padding and the click handler to CalratraBaseFrame and differ only in
 * the content they place inside it. The JvmName annotations fix the names these functions have
 * when called from Java.
 */
@file:JvmName("CalratraWidgets")
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.calratra.components.CalratraAsyncImage
import app.ui.theme.AppTheme

/**
 * Icon variant, whose background fills the whole frame behind the centred icon.
 */
@Composable
@JvmName("CalratraIconWidget")
internal fun CalratraIconWidget(
    onClick: () -> Unit,
    width: Dp,
    aspectRatio: Float,
    padding: Dp,
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: androidx.compose.ui.graphics.Color = AppTheme.colors.icon,
    backgroundColor: androidx.compose.ui.graphics.Color = AppTheme.colors.widgetBackground
) {
    // Size, aspect ratio, padding and click handling all come from CalratraBaseFrame, so icon and
    // image widgets share one outer shape.
    CalratraBaseFrame(
        modifier = modifier,
        width = width,
        aspectRatio = aspectRatio,
        padding = padding,
        onClick = onClick
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // The null contentDescription leaves the icon unannounced by screen readers, so any
            // label has to come from the surrounding UI.
            Icon(
                painter = painter,
                contentDescription = null,
                tint = tint
            )
        }
    }
}

/**
 * Image variant, passing imageUrl as the model to CalratraAsyncImage.
 */
@Composable
@JvmName("CalratraImageWidget")
internal fun CalratraImageWidget(
    onClick: () -> Unit,
    width: Dp,
    aspectRatio: Float,
    padding: Dp,
    imageUrl: String,
    modifier: Modifier = Modifier
) {
    CalratraBaseFrame(
        modifier = modifier,
        width = width,
        aspectRatio = aspectRatio,
        padding = padding,
        onClick = onClick
    ) {
        // The image fills the frame with a 24.dp corner radius, and takes no tint or background
        // colour.
        CalratraAsyncImage(
            model = imageUrl,
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(24.dp)
        )
    }
}

// Shows the icon when a painter is given, otherwise the image; with neither nothing is drawn.
@Composable
@JvmName("CalratraWidget_R_zPlNk")
fun CalratraWidget(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 50.dp,
    aspectRatio: Float = 3f / 3f,
    padding: Dp = 16.dp,
    painter: Painter? = null,
    imageUrl: String? = null,
    tint: androidx.compose.ui.graphics.Color = AppTheme.colors.icon,
    backgroundColor: androidx.compose.ui.graphics.Color = AppTheme.colors.widgetBackground
) {
    // The painter is checked first, so when both painter and imageUrl are given the URL is
    // ignored. The default aspectRatio of 3f / 3f equals 1f, which gives a square 50.dp widget.
    if (painter != null) {
        CalratraIconWidget(onClick, width, aspectRatio, padding, painter, modifier, tint, backgroundColor)
    } else if (imageUrl != null) {
        // The tint and backgroundColor arguments are dropped on this path and affect only the icon
        // variant.
        CalratraImageWidget(onClick, width, aspectRatio, padding, imageUrl, modifier)
    }
}
