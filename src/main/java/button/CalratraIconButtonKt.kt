/*
 * Builds clickable icon buttons for Compose in two families. The plain buttons take an ImageVector
 * or a Painter, pass through an internal overload of BaseCalratraIconButton that wraps the image
 * in an Icon, and end in BaseCalratraIconButtonCard, a Material3 IconButton clipped to a shape and
 * filled with a background. The bordered buttons instead use a clickable Material3 Card with a
 * container color, border stroke and elevation. Their inner content comes from separate builders
 * that receive the same shape, icon size and padding. The JvmName annotations fix the names Java
 * code sees for each overload.
 */
@file:JvmName("CalratraIconButtonKt")
package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * Public vector entry point; every argument is forwarded in order, so defaults here override those
 * on the internal overload.
 */
@Composable
@JvmName("CalratraIconButton_gqgPvOw")
fun CalratraIconButton(
    onClick: () -> Unit,
    vector: ImageVector,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = AppTheme.shapes.small,
    iconWidth: Dp = Dp.Unspecified,
    iconHeight: Dp = Dp.Unspecified,
    iconTint: Color = Color.Unspecified
) = BaseCalratraIconButton(
    onClick, vector, modifier, backgroundColor,
    shape, iconWidth, iconHeight, iconTint
)


/**
 * Same as the vector overload but for a Painter; the shape default reads AppTheme.shapes.small
 * during composition.
 */
@Composable
@JvmName("CalratraIconButton_gqgPvOw_2")
fun CalratraIconButton(
    onClick: () -> Unit,
    painter: Painter,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = AppTheme.shapes.small,
    iconWidth: Dp = Dp.Unspecified,
    iconHeight: Dp = Dp.Unspecified,
    iconTint: Color = Color.Unspecified
) = BaseCalratraIconButton(
    onClick, painter, modifier, backgroundColor,
    shape, iconWidth, iconHeight, iconTint
)

/**
 * Card-based button that loads its icon from a URL; it takes an alpha instead of a tint. Defaults
 * give square corners (0.dp radius), no elevation and no padding.
 */
@Composable
@JvmName("CalratraBorderAsyncIconButton_CwO5zq0")
fun CalratraBorderAsyncIconButton(
    borderWidth: Dp,
    iconUrl: String,
    borderColor: Color,
    onClick: () -> Unit,
    containerColor: Color,
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    iconSize: Dp = Dp.Unspecified,
    shape: Shape = RoundedCornerShape(0.dp),
    elevation: Dp = 0.dp,
    padding: Dp = 0.dp
) = Card(
    onClick = onClick, modifier = modifier, shape = shape,
    colors = CardDefaults.cardColors(containerColor), elevation = CardDefaults.cardElevation(elevation),
    border = BorderStroke(borderWidth, borderColor), content = BorderAsyncIconButtonContent(
        shape, iconSize,
        padding, alpha, iconUrl
    )
)

/**
 * URL-icon Card button with an optional tint, turned into a ColorFilter only when a real color is
 * given.
 */
@Composable
@JvmName("CalratraBorderIconButton_N_AOsq0_2")
fun CalratraBorderIconButton(
    iconUrl: String,
    borderWidth: Dp,
    borderColor: Color, onClick: () -> Unit,
    containerColor: Color,
    modifier: Modifier = Modifier,
    iconSize: Dp = Dp.Unspecified,
    shape: Shape = RoundedCornerShape(0.dp),
    iconTint: Color = Color.Unspecified,
    elevation: Dp = 0.dp,
    padding: Dp = 0.dp,
) = Card(
    onClick = onClick, modifier = modifier, shape = shape,
    colors = CardDefaults.cardColors(containerColor), elevation = CardDefaults.cardElevation(elevation),
    border = BorderStroke(borderWidth, borderColor),
    // An unspecified tint leaves the icon's own colors untouched
    content = BorderIconUrlButtonContent(shape, iconSize, padding, iconUrl, if (iconTint != Color.Unspecified) ColorFilter.tint(iconTint) else null)
)

/**
 * Painter variant of the bordered Card button; apart from the icon source and the content builder
 * it matches the URL overload.
 */
@Composable
@JvmName("CalratraBorderIconButton_N_AOsq0")
fun CalratraBorderIconButton(
    icon: Painter,
    borderWidth: Dp, borderColor: Color,
    onClick: () -> Unit,
    containerColor: Color,
    modifier: Modifier = Modifier,
    iconSize: Dp = Dp.Unspecified,
    shape: Shape = RoundedCornerShape(0.dp),
    iconTint: Color = Color.Unspecified,
    elevation: Dp = 0.dp,
    padding: Dp = 0.dp
) = Card(
    onClick = onClick, modifier = modifier, shape = shape,
    colors = CardDefaults.cardColors(containerColor), elevation = CardDefaults.cardElevation(elevation),
    border = BorderStroke(borderWidth, borderColor), content = BorderIconButtonContent(
        shape, iconSize, padding, icon, if (iconTint != Color.Unspecified) ColorFilter.tint(iconTint) else null
    )
)

/**
 * Shared shell for the plain buttons: clip comes before background so the fill stays inside the
 * shape. In the reverse order the background would paint the full rectangle.
 */
@Composable
@JvmName("callBaseCalratraIconButtonCard")
internal fun BaseCalratraIconButtonCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = AppTheme.shapes.small,
    content: @Composable () -> Unit
) = IconButton(
    onClick = onClick,
    modifier = modifier.clip(shape).background(backgroundColor),
    content = content,
)

/**
 * Wraps the vector in an Icon with no content description and explicit width and height; an
 * unspecified tint makes Icon apply no tint.
 */
@Composable
@JvmName("callBaseCalratraIconButtonVector")
internal fun BaseCalratraIconButton(
    onClick: () -> Unit,
    vector: ImageVector,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = AppTheme.shapes.small,
    iconWidth: Dp = Dp.Unspecified,
    iconHeight: Dp = Dp.Unspecified,
    iconTint: Color = Color.Unspecified
) = BaseCalratraIconButtonCard(
    onClick,
    modifier,
    backgroundColor,
    shape,
    { Icon(vector, null, Modifier.size(iconWidth, iconHeight), iconTint) }
)

/**
 * Painter twin of the vector overload; it builds the same Icon content with the painter as the
 * image source.
 */
@Composable
@JvmName("callBaseCalratraIconButtonPainter")
internal fun BaseCalratraIconButton(
    onClick: () -> Unit,
    painter: Painter,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = AppTheme.shapes.small,
    iconWidth: Dp = Dp.Unspecified,
    iconHeight: Dp = Dp.Unspecified,
    iconTint: Color = Color.Unspecified
) = BaseCalratraIconButtonCard(
    onClick, modifier,
    backgroundColor, shape,
    { Icon(painter, null, Modifier.size(iconWidth, iconHeight), iconTint) }
)
