/*
 * Places an icon button at the top-end corner of the enclosing Box; a tap runs onPlayerOption, and
 * the icon is PlayerBackButtonIconLambda.
 */
package playercontrols

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier


@Composable
fun BoxScope.PlayerBackButton(
    onPlayerOption: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(
        onClick = onPlayerOption,
        modifier = modifier.align(Alignment.TopEnd),
        content = { PlayerBackButtonIconLambda() }
    )
}
