/*
 * Draws a circular back button with the back-arrow icon, tinted from the theme's primary colour.
 */
package designsystem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calratra.android.R
import app.ui.theme.AppTheme
import button.CalratraBorderIconButton

/**
 * The theme padding comes after size in the modifier chain, so it insets within that size rather
 * than adding to it.
 */
@Composable
fun CalratraCircleBackButton(size: Dp, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The border is the primary colour at 12% alpha and the fill at 8%.
    CalratraBorderIconButton(
        icon = painterResource(id = R.drawable.ic_arrow_back),
        borderWidth = 1.dp,
        onClick = onClick,
        iconTint = AppTheme.colors.primary,
        borderColor = AppTheme.colors.primary.copy(0.12f),
        containerColor = AppTheme.colors.primary.copy(0.08f),
        shape = CircleShape,
        modifier = modifier.size(size).padding(AppTheme.sizes.padding),
    )
}
