/*
 * Renders a dialog body as a composable function object. It first starts a view model once, tied
 * to an assistance component. It then stacks an optional media item, a title, a message and a
 * button row in a padded, centered column. The title and the message each appear only when
 * non-empty, and each uses its supplied style or a theme-based fallback. Actions and buttons pass
 * unchanged to the row helper.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class DefaultDialogContent(
    private val dialogKey: String,
    private val icon: DialogMediaContent?,
    private val title: String?,
    private val titleStyle: TextStyle?,
    private val message: String?,
    private val messageStyle: TextStyle?,
    private val actions: ButtonActions?,
    private val primaryButton: ButtonContent?,
    private val secondaryButton: ButtonContent?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Created on every recomposition with developer mode fixed on; the effect below captures
        // only the instance from the composition it first runs in.
        val assistance = AssistanceFactory.assistancePlayerComponent(isDevMode = true)
        // Keyed on Unit, so the view model is built once when this content enters composition, not
        // again on recomposition.
        LaunchedEffect(Unit) {
            CheckoutViewModel(dialogKey, assistance)
        }
        Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            defaultDialogImageComponentNoModifier(icon)
            if (!title.isNullOrEmpty()) {
                // When titleStyle is null, the theme heading is used at 18 sp, semibold, centered,
                // in the primary text color; a supplied style replaces this whole fallback rather
                // than merging with it.
                val titleStyleApplied = titleStyle ?: AppTheme.typography.heading.copy(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = AppTheme.colors.primaryText,
                    textAlign = TextAlign.Center
                )
                CalratraTextView(
                    text = title,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    style = titleStyleApplied
                )
            }
            if (!message.isNullOrEmpty()) {
                // The fallback dims the primary text color to 70 percent alpha, and the top
                // spacing comes from the theme instead of the title's fixed 12 dp.
                val messageStyleApplied = messageStyle ?: AppTheme.typography.body.copy(
                    color = AppTheme.colors.primaryText.copy(alpha = 0.70f),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                CalratraTextView(
                    text = message,
                    modifier = Modifier
                        .padding(top = AppTheme.sizes.contentSpacing)
                        .fillMaxWidth(),
                    style = messageStyleApplied
                )
            }
            // Called last so the buttons sit below the message; null actions or buttons are passed
            // on as they are.
            defaultDialogButtonRowNoModifier(actions, primaryButton, secondaryButton)
        }
    }
}
