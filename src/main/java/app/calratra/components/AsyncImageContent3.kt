/*
 * Shows a network image sized to its layout bounds, with a status overlay and an optional fallback
 * layered above it. It builds a width-specific request, runs a counter effect keyed on widthState,
 * and cross-fades a fresh AsyncImageContent2 whenever loadedState changes. The shared int states
 * link that effect, the image and the fallback's visibility. Status is a plain value, and it picks
 * which overlays show.
 */
package app.calratra.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest

class AsyncImageContent3(
    private val url: String?,
    private val threshold: Int,
    private val status: CalratraAsyncImageState,
    private val placeholder: (@Composable () -> Unit)?,
    private val context: Context,
    private val widthState: MutableIntState,
    private val loadedState: MutableIntState,
    private val imageLoader: ImageLoader,
    private val expectedStatus: CalratraAsyncImageState,
    private val onResult: (AsyncImagePainter.State) -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val contentScale: ContentScale,
    private val colorFilter: ColorFilter?,
    private val placeholderState: ImagePlaceholder,
    private val modifier: Modifier,
    private val shape: Shape?,
    private val color: Color,
    private val placeholderContent: @Composable () -> Unit
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
        // The width parameter is twice the available width in dp
        val modifiedURl = remember(key1 = "$url?sh=0.5&width=${p1.maxWidth.value.toInt() * 2}") {
            ImageRequest
                .Builder(context)
                .data("$url?sh=0.5&width=${p1.maxWidth.value.toInt() * 2}")
                .memoryCacheKey(url)
                .diskCacheKey(url)
                .build()
        }

        // The effect restarts each time widthState changes, while the remembered block object is
        // reused unless threshold changes.
        LaunchedEffect(
            key1 = widthState.intValue,
            block = remember(threshold) { DelayedCounterIncrementer(threshold, widthState, loadedState) }
        )

        // Each new loadedState value composes a new AsyncImageContent2 that fades over the old one
        // in 500 ms.
        Crossfade(
            targetState = loadedState.intValue, animationSpec = tween(500)
        ) {
            AsyncImageContent2(
                modifiedURl,
                imageLoader,
                status,
                threshold,
                url,
                expectedStatus,
                onResult,
                visibleState,
                contentScale,
                colorFilter,
                widthState
            ).invoke(it)
        }

        // Box children stack in call order, so this overlay draws above the image and stays until
        // status is SUCCESS.
        AnimatedVisibility(
            visible = status != CalratraAsyncImageState.SUCCESS,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AsyncImageStateOverlay(placeholderState, modifier, status, shape, color, placeholderContent).invoke(this)
        }

        // Shown only once widthState reaches threshold, a placeholder exists and status is not
        // FAILED.
        AnimatedVisibility(
            visible = (status != CalratraAsyncImageState.FAILED
                    && widthState.intValue >= threshold
                    && placeholder != null),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AsyncImageFallback(placeholder).invoke(this)
        }
    }
}
