package app.calratra.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

/**
 * Content lambda for a box that shows a single CalratraAsyncImage with the given URL, state, scale
 * and shape.
 */
class CalratraSeriesCardContent(
    private val imageUrl: String,
    private val currentState: CalratraAsyncImageState,
    private val onStateChange: (CalratraAsyncImageState) -> Unit,
    private val contentScale: ContentScale,
    private val shape: RoundedCornerShape
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        CalratraAsyncImage(
            model = imageUrl,
            state = currentState,
            onStateChanged = onStateChange,
            contentScale = contentScale,
            shape = shape,
        )
    }
}
