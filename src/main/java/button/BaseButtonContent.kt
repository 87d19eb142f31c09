/*
 * Renders a button's inner content as a callable composable: a centered box that draws a text
 * label over a circular progress indicator that fades in and out. The caller supplies every input,
 * including an alpha State read during composition, so the label's opacity follows that state
 * while visible alone controls the indicator.
 */
package button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calratra.components.CalratraCircleProgressIndicator
import app.calratra.android.core.designsystem.components.CalratraTextView

class BaseButtonContent(
    val visible: Boolean,
    val selected: Boolean,
    val selectedStyle: TextStyle,
    val unselectedStyle: TextStyle,
    val label: String,
    val indicatorSize: Dp,
    val indicatorColor: Color,
    val alpha: State<Float>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(modifier = Modifier.wrapContentWidth(), contentAlignment = Alignment.Center) {
            // Fades the indicator fully in and out when visible changes, instead of showing or
            // hiding it abruptly.
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(initialAlpha = 0f),
                exit = fadeOut(targetAlpha = 0f),
            ) {
                CalratraCircleProgressIndicator(Modifier.size(indicatorSize), 2.dp, indicatorColor)
            }
            // Reading alpha.value here ties this composition to the State, so each change
            // recomposes and updates the label's opacity; for example, 0f hides the label but it
            // still takes up layout space.
            val modifier = Modifier.alpha(alpha.value)
            // Selected only picks the text style; it has no effect on the indicator or on opacity.
            val textStyle = if (selected) selectedStyle else unselectedStyle
            CalratraTextView(label, modifier, style = textStyle)
        }

    }

}
