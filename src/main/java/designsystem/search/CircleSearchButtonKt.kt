/*
 * Draws a round search button: a search icon, a thin border and a faint fill, all taken from the
 * theme's primary colour, passed to the shared bordered icon button at a size the caller picks.
 */
package designsystem.search

import app.calratra.android.R
import app.ui.theme.AppTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import button.CalratraBorderIconButton

@Composable
fun CalratraCircleSearchButton(
    size: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after size, so it insets the content inside the fixed size. For example, 48dp
    // with a theme padding of 8dp leaves a 32dp icon area.
    CalratraBorderIconButton(
        icon = painterResource(id = R.drawable.ic_search_24),
        borderWidth = 1.dp,
        onClick = onClick,
        iconTint = AppTheme.colors.primary,
        borderColor = AppTheme.colors.primary.copy(0.12f),
        containerColor = AppTheme.colors.primary.copy(0.08f),
        shape = CircleShape,
        modifier = modifier
            .size(size)
            .padding(AppTheme.sizes.padding),
    )
}
