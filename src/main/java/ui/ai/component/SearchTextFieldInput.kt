/*
 * Renders faded placeholder text for a search field.
 */
package ui.ai.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.components.CalratraTextView
import app.ui.theme.AppTheme
import functions.ComposableContent

/**
 * Draws the placeholder text; a null text is passed straight through to CalratraTextView.
 */
class SearchTextFieldInput(
    val text: String?
) : ComposableContent {

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        // Uses bodyMedium in the onSurface color at 40% alpha with W500 weight, so the placeholder
        // appears dimmed.
        CalratraTextView(
            text,
            null,
            null,
            AppTheme.typography.bodyMedium.copy(
                color = AppTheme.colors.onSurface.copy(alpha = 0.4f),
                fontWeight = FontWeight.W500
            ),
            0,
            0,
            null,
            0,
            composer,
            0,
            246
        )
    }
}
