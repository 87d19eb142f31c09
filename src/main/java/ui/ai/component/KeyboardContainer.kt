/*
 * Bundles the keyboard panel's state and callbacks into a ComposableContent2 object. When it is
 * invoked inside an animated-visibility scope, it renders KeyboardContainerContent with those
 * values, so the panel can be passed around as content and drawn later.
 */
package ui.ai.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import functions.ActionCallback
import functions.ComposableContent2

/**
 * All fields are vals, so new text or a new visibility flag needs a new instance.
 */
class KeyboardContainer(
    val modifier: Modifier,
    val visible: Boolean,
    val durationMillis: Long,
    val onAction: ActionCallback,
    val focusRequester: FocusRequester,
    val onTextChange: (String) -> Unit,
    val text: String,
    val placeholder: String,
    val keyboardController: SoftwareKeyboardController?
) : ComposableContent2 {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int
    ) {
        // Passes the fields on in KeyboardContainerContent's order and appends fillMaxSize to the
        // caller's modifier, so the panel fills the space it is given.
        KeyboardContainerContent(
            visible,
            durationMillis,
            onAction,
            focusRequester,
            onTextChange,
            text,
            placeholder,
            keyboardController,
            modifier.fillMaxSize(),
            composer
        )
    }
}
