/*
 * Draws the pricing title as one centered, full-width text from a string resource, using the theme
 * heading style with primary text color, 20sp size and weight 700.
 */
package pricing

import androidx.compose.foundation.layout.fillMaxWidth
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

object PricingTitleLambda : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Unlike the info text, this item has no top padding.
        CalratraTextView(text = stringResource(R.string.mrand_earn_free_requests), modifier = Modifier.fillMaxWidth(), style = AppTheme.typography.heading.copy(color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.W700, textAlign = TextAlign.Center))
    }
}
