/*
 * Maps Coil painter states onto CalratraAsyncImageState. Loading only moves INIT to LOADING,
 * Success gives SUCCESS, and Error gives FAILED and may raise the retry counter. With
 * initialBoxState set, the result goes to onStateChanged only when it differs from currentState;
 * otherwise it is written into box.
 */
package app.calratra.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter

class PainterStateListener(
    private val currentState: CalratraAsyncImageState,
    private val retryLimit: Int,
    private val imageUrl: String,
    private val retryCount: Int,
    private val initialBoxState: CalratraAsyncImageState?,
    private val onStateChanged: ((CalratraAsyncImageState) -> Unit)?,
    private val box: MutableState<CalratraAsyncImageState>,
    private val currentRetry: MutableIntState
) : Function1<AsyncImagePainter.State, Unit> {
    override fun invoke(state: AsyncImagePainter.State) {
        val last = currentState
        val new = when (state) {
            is AsyncImagePainter.State.Loading -> {
                if (last == CalratraAsyncImageState.INIT) CalratraAsyncImageState.LOADING else last
            }

            is AsyncImagePainter.State.Success -> {
                CalratraAsyncImageState.SUCCESS
            }

            is AsyncImagePainter.State.Error -> {
                if (currentRetry.intValue < retryLimit && imageUrl.isNotEmpty()) {
                    // Set from retryCount rather than from its own value, so retryCount 2 makes it
                    // 3 while under the limit and the URL is non-empty.
                    currentRetry.intValue = retryCount + 1
                }
                CalratraAsyncImageState.FAILED
            }

            else -> last
        }
        if (initialBoxState != null) {
            if (new != last) {
                onStateChanged?.invoke(new)
            }
        } else {
            box.value = new
        }
    }
}
