/*
 * Draws a text button: the public CalratraTextButton forwards each argument by name to
 * BaseCalratraTextButton, which turns the text and text style into a Text slot and hands it, with
 * the rest, to BaseCalratraCustomTextButton.
 */
@file:JvmName("CalratraTextButtonKt")
package button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTheme

/**
 * Arguments go to BaseCalratraCustomTextButton by position, so their order must match its
 * parameter order; JVM callers see this function as restartCalratraTextButton.
 */
@Composable
@JvmName("restartCalratraTextButton")
internal fun BaseCalratraTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = AppTheme.shapes.extraLarge,
    border: BorderStroke? = null,
    textStyle: TextStyle = AppTheme.typography.bodyLarge,
) = BaseCalratraCustomTextButton(
    onClick,
    modifier,
    enabled,
    shape,
    border,
    { Text(text = text, style = textStyle) }
)

/**
 * The defaults here repeat those of BaseCalratraTextButton, so changing a themed default means
 * changing it in both places.
 */
@Composable
fun CalratraTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = AppTheme.shapes.extraLarge,
    border: BorderStroke? = null,
    textStyle: TextStyle = AppTheme.typography.bodyLarge
) = BaseCalratraTextButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    shape = shape,
    border = border,
    textStyle = textStyle
)
