/*
 * Draws a character as a clickable card whose corners are rounded by `scale` dp and whose content
 * is an async image loaded from the `image` string. `CalratraCharacter` builds the shape and
 * passes it on to `CalratraCharacterIconButtonCard`. That helper turns the border width and color
 * into an optional `BorderStroke` and renders a flat Material3 `Card` in the given container
 * color. The placeholder and skeleton composables show `CalratraImageSkeleton` in a
 * `BoxWithConstraints` in place of the character.
 */
package app.calratra.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import skeleton.CalratraImageSkeleton

/**
 * `borderWidth` defaults to 0.dp, which fails the positive-width check in the card helper, so no
 * border is drawn unless a caller passes a width. For example, `scale` 8f gives 8.dp corners.
 */
@Composable
@JvmName("CalratraCharacter_E1cudbw")
fun CalratraCharacter(
    onClick: () -> Unit,
    scale: Float,
    image: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = 0.dp
) {
    BoxWithConstraints(modifier = modifier) {
        // The card's corners are rounded by [scale] dp; the character's image fills it.
        CalratraCharacterIconButtonCard(onClick, RoundedCornerShape(scale.dp), backgroundColor, Modifier.fillMaxSize(), borderColor, borderWidth) {
            CalratraAsyncImage(image, Modifier.fillMaxSize())
        }
    }
}

/**
 * The `Dp.Unspecified` default also skips the border, because the check rejects it before
 * comparing it with zero.
 */
@Composable
@JvmName("iconButtonCard")
internal fun CalratraCharacterIconButtonCard(
    onClick: () -> Unit,
    shape: Shape,
    containerColor: Color,
    modifier: Modifier = Modifier,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = Dp.Unspecified,
    content: @Composable () -> Unit
) {
    // A border is only drawn for a specified, positive width
    val border = if (borderWidth != Dp.Unspecified && borderWidth > 0.dp) {
        BorderStroke(borderWidth, borderColor)
    } else {
        null
    }
    // Elevation is pinned to 0.dp, so the card has no shadow and only its container color and
    // border set it apart.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = border
    ) {
        content()
    }
}

@Composable
private fun CalratraCharacterPlaceHolder(modifier: Modifier = Modifier) {
    // `fillMaxSize` is added after the caller's modifier, so the skeleton always centers within
    // all the space it is given.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CalratraImageSkeleton()
    }
}

/**
 * Skeleton counterpart of CalratraCharacter; cornerRadius is a plain Float handed straight to the
 * skeleton content.
 */
@Composable
@JvmName("CalratraCharacterSkeleton__orJrPs")
fun CalratraCharacterSkeleton(cornerRadius: Float, modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier) {
        // The `Float` is turned into dp one to one, so 12f becomes a height of 12.dp.
        CalratraImageSkeleton(height = cornerRadius.dp)
    }
}
