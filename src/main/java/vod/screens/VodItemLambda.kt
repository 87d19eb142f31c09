/*
 * A composable that ignores its item, index and padding and always shows the slider skeleton with
 * 32 dp bottom padding.
 */
package vod.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object VodItemLambda {

    @Composable
    operator fun invoke(
        item: String,
        index: Int,
        sourcePadding: PaddingValues
    ) {
        VODSliderSkeleton(contentPadding = PaddingValues(bottom = 32.dp))
    }
}
