package pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.calratra.android.R
import app.ui.theme.AppTheme

internal class PlanItemCard(private val onSelect: (Int) -> Unit, private val planId: Int, private val selected: Boolean, private val highlighted: Boolean, private val duration: String, private val price: String, private val requestsTotal: String, private val originalPrice: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The details row sits at the start of the Box, and the button below shares the same
            // Box.
            Row(modifier = Modifier.align(Alignment.CenterStart), horizontalArrangement = Arrangement.spacedBy(AppTheme.sizes.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
                showPlanDetailItem(duration)
                showPlanDetailDivider()
                // The request count is followed by the per-day label from resources, joined by one space.
                showPlanDetailItem("$requestsTotal ${stringResource(R.string.weat_duration_day)}")
                showPlanDetailDivider()
                showPlanPriceItem(price, originalPrice)
            }
            // Keyed on onSelect and planId, so a new click lambda is built only when either
            // changes. The button then gets a stable instance across recompositions.
            val remember = remember(onSelect, planId) {
                { onSelect(planId) }
            }
            showGetPlanButton(remember, selected, highlighted)
        }
    }
}
