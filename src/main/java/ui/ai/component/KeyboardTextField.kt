/*
 * Lays out the text-entry row: a circular icon button on the left, then the editable field filling
 * the rest. Both children get the same enabled flag and onSend callback, so one flag governs the
 * button and the field together. The field also gets the focus requester and keyboard controller,
 * which lets the caller move focus and show or hide the keyboard.
 */
package ui.ai.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.buttons.CalratraBorderIconButton
import app.ui.theme.AppTheme
import functions.ActionCallback
import functions.ComposableContent

class KeyboardTextField(
    val enabled: Boolean,
    val onSend: ActionCallback,
    val keyboardController: SoftwareKeyboardController?,
    val focusRequester: FocusRequester,
    val onTextChange: (String) -> Unit,
    val text: String,
    val placeholder: String
) : ComposableContent {

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // Clipping to CircleShape rounds the row's ends, and children are placed left to right
        // from the start, aligned to the top.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The modifier fills the row's height and forces a 1:1 aspect ratio, so the button
            // stays square inside the screen padding, and the CircleShape turns that square into a
            // circle.
            CalratraBorderIconButton(
                painterResource(2131230973),
                1.dp,
                AppTheme.colorSchema.primary,
                remember(enabled, onSend) {
                    PdpPlayerContent(enabled, onSend)
                },
                AppTheme.colors.onSurface.copy(alpha = 0.12f),
                Modifier
                    .padding(AppTheme.sizes.screenPadding)
                    .fillMaxHeight()
                    .aspectRatio(1f),
                0f,
                CircleShape,
                AppTheme.colorSchema.primary,
                0f,
                0f,
                composer,
                48,
                0,
                1600
            )
            // Passing this gives the field the RowScope, so it can apply row-scoped modifiers.
            KeyboardTextFieldContent(
                this,
                keyboardController,
                focusRequester,
                onSend,
                onTextChange,
                text,
                placeholder,
                enabled,
                Modifier.fillMaxSize(),
                composer
            )
        }
    }
}
