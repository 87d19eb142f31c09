package designsystem.search

import app.ui.theme.AppTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * A card: [content] inside a rounded outline over the surface colour, padded by [contentPadding].
 * The pricing and payment result screens name it JeekoBorderContainer.
 */
@Composable
fun CalratraBorderContainer(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(AppTheme.sizes.medium),
    border: BorderStroke = BorderStroke(1.dp, AppTheme.colors.border),
    content: @Composable () -> Unit,
) {
    // One shape clips the fill and draws the border, so the fill never shows past the rounded
    // outline.
    val shape = AppTheme.shapes.large
    // Clip first so the background is rounded, the border over the fill, and padding last so it
    // insets only the content.
    Box(
        modifier
            .clip(shape)
            .background(AppTheme.colors.surface)
            .border(border, shape)
            .padding(contentPadding)
    ) { content() }
}
