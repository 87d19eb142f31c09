/*
 * Wraps scaffold content in a top-start box that can drop focus and hide the software keyboard on
 * tap, and fades the content in while visible and removes it at once when hidden. The body method
 * builds the box modifier, then an animated visibility block that passes the key and scaffold
 * insets to the content slot through ScaffoldAnimatedOverlay. Visibility is read from a shared
 * mutable state, so whoever flips that state drives the fade.
 */
package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import q2.SpaceScreenState

private class ScaffoldBody<T>(
    private val modifier: Modifier,
    private val clearFocusOnTap: Boolean,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val isVisible: MutableState<Boolean>,
    private val content: @Composable (T, PaddingValues) -> Unit,
    private val scaffoldState: SpaceScreenState
) {
    @Composable
    fun body(contentKey: T) {
        Box(
            modifier = modifier.then(
                if (clearFocusOnTap) {
                    // Remembered on the focus manager and keyboard controller, so the same lambda
                    // is kept across recompositions until either one changes; passing true to
                    // clearFocus forces focus off.
                    val focusResetAction: () -> Unit = remember(focusManager, keyboardController) {
                        { focusManager.clearFocus(true); keyboardController?.hide() }
                    }
                    Modifier.clickable(onClick = focusResetAction)
                } else {
                    Modifier
                }
            ),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibility(
                visible = isVisible.value,
                enter = fadeIn(),
                // Zero duration: the content disappears without fading out.
                exit = fadeOut(animationSpec = tween(0))
            ) {
                ScaffoldAnimatedOverlay(content, contentKey, scaffoldState)
            }
        }
    }
}
