/*
 * Wraps the Material 3 Button and TextButton with defaults taken from AppTheme colors, sizes and
 * shapes. The filled variant turns its four color parameters into a ButtonColors and forwards the
 * rest, along with the content slot. The text variant forwards only the enabled state, shape and
 * border.
 */
@file:JvmName("CustomButtons")
package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.theme.AppTheme

/**
 * By default both content colors are onSurface, so text color stays the same when the button is
 * disabled unless the caller passes other values; only the container changes from primary to
 * secondary.
 */
@Composable
@JvmName("BaseCalratraCustomButton_qY8aMaQ")
fun BaseCalratraCustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colorSchema.primary,
    disabledContainerColor: Color = AppTheme.colorSchema.secondary,
    contentColor: Color = AppTheme.colorSchema.onSurface,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = AppTheme.sizes.horizontalPadding,
        vertical = AppTheme.sizes.verticalPadding
    ),
    disabledContentColor: Color = AppTheme.colorSchema.onSurface,
    enabled: Boolean = true,
    shape: Shape = AppTheme.shapes.medium,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )
    // Border and contentPadding are passed by name because Button's signature places elevation
    // before them.
    Button(onClick, modifier, enabled, shape, colors, border = border, contentPadding = contentPadding) {
        content()
    }
}

@Composable
fun BaseCalratraCustomTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = AppTheme.shapes.medium,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    // No colors or padding are passed, so TextButton keeps Material's own defaults for both.
    TextButton(onClick, modifier, enabled, shape, border = border) {
        content()
    }
}
