/*
 * A composable that ignores the given padding and shows the slider skeleton with a fixed 32 dp
 * bottom padding.
 */
package vod.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object VodPaddingLambda {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        VODSliderSkeleton(contentPadding = PaddingValues(bottom = 32.dp))
    }
}
