/*
 * Wraps BorderAsyncIconContent in a full-size box that is clipped to the shape and centred, and
 * hands the result back as a ColumnScope lambda.
 */
package button

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal fun BorderAsyncIconButtonContent(
    shape: Shape,
    size: Dp,
    padding: Dp,
    alpha: Float,
    imageUrl: String,
): @Composable ColumnScope.() -> Unit = {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().clip(shape),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false,
    ) {
        // The inner lambda is invoked with the box scope as its receiver, so its content is
        // centred and clipped by this box.
        BorderAsyncIconContent(size, padding, alpha, imageUrl).invoke(this)
    }
}
