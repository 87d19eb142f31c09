package vod.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import callbacks.ComposableContent2

object VodPaddingLambda : ComposableContent2 {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Ignores the padding passed in and always draws the skeleton with a fixed 32dp bottom
        // padding.
        vodSliderSkeletonDefault(paddingValues = PaddingValues(bottom = 32.dp))
    }
}
