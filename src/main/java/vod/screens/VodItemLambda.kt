package vod.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import callbacks.AdsTrackerFunction

object VodItemLambda : AdsTrackerFunction {

    @Composable
    override fun invoke(
        item: String,
        index: Int,
        sourcePadding: PaddingValues
    ) {
        // Item, index and sourcePadding are unused; every item renders the same skeleton with 32dp
        // bottom padding.
        vodSliderSkeletonDefault(paddingValues = PaddingValues(bottom = 32.dp))
    }
}
