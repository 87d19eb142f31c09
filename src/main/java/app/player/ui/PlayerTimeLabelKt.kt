/*
 * Shows a text label, centered vertically in its row and styled from the theme in semibold primary
 * color.
 */
package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.ui.theme.AppTheme

@Composable
fun RowScope.PlayerTimeLabel(
    label: String,
    modifier: Modifier = Modifier
) {
    CalratraTextView(
        text = label,
        modifier = modifier.align(Alignment.CenterVertically),
        style = AppTheme.typography.bodyLarge.copy(
            color = AppTheme.colors.primary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 1.6.em
        )
    )
}
