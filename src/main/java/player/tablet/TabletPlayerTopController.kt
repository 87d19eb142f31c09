/*
 * Draws the tablet player's top bar as a Box that holds two 48 dp buttons, each labelled for
 * accessibility from string resources.
 */
package player.tablet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.calratra.android.R
import playercontrols.PlayerBackButton
import playercontrols.PlayerMenuButton

/** The tablet player's top bar: back at its start and the more option (the vote) at its end. */
@Composable
fun TabletPlayerTopController(onBackClick: () -> Unit, onMoreClick: () -> Unit, modifier: Modifier = Modifier) {
    val backLabel = stringResource(R.string.pdp_back)
    val voteLabel = stringResource(R.string.pdp_vote)
    Box(modifier) {
        // It has no alignment, so it sits at the Box's top start; PlayerMenuButton is the one
        // given the back action.
        PlayerMenuButton(onBack = onBackClick, Modifier.size(48.dp).semantics { contentDescription = backLabel })
        // TopEnd places the vote option in the corner opposite back.
        PlayerBackButton(onPlayerOption = onMoreClick, Modifier.align(Alignment.TopEnd).size(48.dp).semantics { contentDescription = voteLabel })
    }
}
