/*
 * Shows a price as bold 16sp text followed by the monetary unit from string resources in 12sp
 * regular text, both in the primary text colour, side by side in one row.
 */
package app.ui.components

import app.calratra.android.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.ui.theme.AppTheme

@Composable
fun PriceWidget(price: String, modifier: Modifier = Modifier) {
    // wrapContentWidth is chained onto the caller's modifier, so the row is only as wide as its
    // two texts even inside a wider parent.
    Row(modifier = modifier.wrapContentWidth()) {
        // The price string is drawn as passed, so any grouping or formatting must be done by the
        // caller.
        CalratraTextView(
            text = price,
            modifier = Modifier,
            style = AppTheme.typography.baseStyle.copy(
                color = AppTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center

            )
        )
        CalratraTextView(
            text = stringResource(R.string.country_monetary_unit),
            modifier = Modifier.padding(horizontal = 4.dp),
            style = AppTheme.typography.baseStyle.copy(
                color = AppTheme.colors.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center
            )
        )
    }
}
