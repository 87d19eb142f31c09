/*
 * Draws one centered, full-width text from a string resource as a single lazy list item, with top
 * padding set to the theme's section spacing.
 */
package pricing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.R
import app.ui.theme.AppTheme

object PricingInfoLambda : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The theme heading style is copied with only color, size (20sp), weight (700) and
        // alignment changed, so its other settings carry over.
        CalratraTextView(text = stringResource(R.string.lint_inform_us_bug), modifier = Modifier.fillMaxWidth().padding(top = AppTheme.sizes.sectionSpacing), style = AppTheme.typography.heading.copy(color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.W700, textAlign = TextAlign.Center))
    }
}
