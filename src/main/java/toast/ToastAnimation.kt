/*
 * Wraps the toast content in AnimatedVisibility so it enters from, and exits to, a horizontal
 * offset of its full width to the right. Both offset lambdas are remembered, so recompositions
 * reuse the same instances. The content's dismiss callback goes to the state's dismissToast, which
 * clears its visible flag.
 */
package toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTheme

// Slides the toast in and out horizontally, using the progress value as spring stiffness.
@Composable
internal fun AnimatedToast(
    visible: Boolean,
    progress: MutableFloatState,
    modifier: Modifier,
    toastState: ToastState,
    contentColor: Color,
    backgroundColor: Color,
    message: String?,
    isDark: Boolean,
    textStyle: TextStyle,
    icon: Painter,
) = AnimatedVisibility(
    visible = visible,
    enter = slideInHorizontally(
        animationSpec = spring(stiffness = progress.floatValue),
        initialOffsetX = remember { { fullWidth: Int -> fullWidth } },
    ),
    exit = slideOutHorizontally(
        animationSpec = spring(stiffness = progress.floatValue),
        targetOffsetX = remember { { fullWidth: Int -> fullWidth } }
    ),
) {
    // A null message is shown as an empty string, and backgroundColor is passed in two argument
    // positions.
    ToastContent(contentColor, backgroundColor, message.orEmpty(), isDark, textStyle, icon, backgroundColor, remember(
        toastState
    ) {
        // The bound reference is remembered per toastState, so the callback stays the same object
        // until a different state instance arrives.
        toastState::dismissToast
    }, modifier.padding(AppTheme.sizes.padding))
}
