/*
 * Draws the tablet player's top bar at full width and forwards back and more clicks to
 * TabletPlayerTopController.
 */
package player.pdp.controller

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import player.tablet.TabletPlayerTopController

// Top bar content of the tablet player controller.
internal class TabletControllerContent(
    val onBackClick: () -> Unit,
    val onMoreClick: () -> Unit
) {
    @Composable
    fun invoke(scope: BoxScope) {
        // Insets the bar by 40dp on the start, top and end edges, with no bottom padding.
        TabletPlayerTopController(
            onBackClick = onBackClick,
            onMoreClick = onMoreClick,
            modifier = Modifier.fillMaxWidth()
                .padding(start = 40.dp, top = 40.dp, end = 40.dp, bottom = 0.dp)

        )
    }
}
