/*
 * Draws a translucent 65 dp action bar pinned to the bottom of the enclosing Box. It holds an
 * optional secondary button followed by a filled primary button, grouped at the right end. The
 * loading and enabled flags are passed only to the primary button.
 */
package feature.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.CalratraButton
import app.ui.theme.AppTheme

/**
 * As a BoxScope extension, it must be called inside a Box so that align can place it at
 * BottomCenter. The caller's modifier comes before the bar's own size, background and padding.
 */
@Composable
fun BoxScope.LoginBottomBar(
    onActionClick: () -> Unit,
    actionText: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = true,
    secondaryText: String = "",
    onSecondaryClick: () -> Unit = {}
) {

    // The background is the theme background color at 60% alpha, so content behind the bar stays
    // partly visible. The horizontal padding keeps the buttons away from the screen edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(65.dp)
            .align(Alignment.BottomCenter)
            .background(AppTheme.colors.background.copy(alpha = 0.6f))
            .padding(horizontal = AppTheme.sizes.medium)
    ) {
        // Botones alineados a la derecha
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start
        ) {
            // An empty secondaryText, which is the default, hides the secondary button, so the row
            // then holds only the primary button.
            if (secondaryText.isNotEmpty()) {
                // A fully transparent container at alpha 0 makes this button read as text in the
                // primary color. It is 48 dp tall, against the primary button's 45 dp.
                CalratraButton(
                    text = secondaryText,
                    onClick = onSecondaryClick,
                    modifier = Modifier
                        .height(48.dp),
                    containerColor = AppTheme.colors.surface.copy(alpha = 0f),
                    shape = CircleShape,
                    textStyle = AppTheme.typography.button.copy(
                        color = AppTheme.colorSchema.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700
                    ),
                )
            }

            // Botón principal
            CalratraButton(
                text = actionText,
                onClick = onActionClick,
                modifier = Modifier.height(45.dp),
                containerColor = AppTheme.colorSchema.primary,
                disabledColor = AppTheme.colors.disabledBackground,
                loading = loading,
                enabled = enabled,
                shape = CircleShape,
                textStyle = AppTheme.typography.button.copy(
                    color = AppTheme.colorSchema.onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700
                ),
                disabledTextStyle = AppTheme.typography.button.copy(
                    color = AppTheme.colors.disabledText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700
                ),
            )
        }
    }


}
