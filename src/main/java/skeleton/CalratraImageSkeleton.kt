/*
 * Draws centred placeholder images for loading states. Both public overloads delegate to the
 * internal base, which fills its bounds and centres whatever content it receives. The painter
 * overload builds that content as a rounded background box with a fixed-size image stacked on top.
 */
@file:JvmName("ImageSkeletonKt")
package skeleton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calratra.android.core.designsystem.R
import app.ui.theme.AppTheme

/**
 * Passes the caller's content through unchanged and adds only fillMaxSize, so the caller decides
 * everything that is drawn.
 */
@Composable
fun CalratraImageSkeleton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = BaseCalratraImageSkeleton(modifier = modifier.fillMaxSize(), content = content)

/**
 * Height serves only as the corner radius for the clip and the background, while width sets both
 * sides of the image through Modifier.size. With the defaults, the image is 56 by 56 dp inside a
 * box rounded with a 24 dp radius.
 */
@Composable
@JvmName("CalratraImageSkeleton__gZXFtk")
fun CalratraImageSkeleton(
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(R.drawable.bullet_small),
    width: Dp = 56.dp,
    height: Dp = 24.dp,
    color: Color = AppTheme.colorSchema.skeleton
): Unit = BaseCalratraImageSkeleton(
    modifier = modifier.fillMaxSize().clip(shape = RoundedCornerShape(height)),
    content = {
        // Rounded placeholder background with the painter centred on top
        Box(modifier = Modifier.fillMaxSize().background(color = color, shape = RoundedCornerShape(height)))
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(width))
    },
)

/**
 * Applies fillMaxSize again here, which changes nothing when the incoming modifier already fills
 * its bounds.
 */
@Composable
@JvmName("updateBaseImageSkeleton")
internal fun BaseCalratraImageSkeleton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) =
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
