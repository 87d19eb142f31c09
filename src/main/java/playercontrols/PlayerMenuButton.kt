/*
 * Places an icon button at the top-start corner of the enclosing Box; a tap runs onBack, and the
 * icon is PlayerMenuButtonIconLambda.
 */
package playercontrols

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier


@Composable
fun BoxScope.PlayerMenuButton(
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(
        onClick = onBack,
        modifier = modifier.align(Alignment.TopStart),
        content = { PlayerMenuButtonIconLambda() }
    )
}
