/*
 * Renders one image through Coil's AsyncImage, filling the available space, and reports every
 * painter state change. Each state sets loadState to whether it is a Success, raises tickState by
 * one, then goes to the optional onState callback. The index passed in changes only when that
 * callback is rebuilt.
 */
package app.calratra.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest

// 依目前索引顯示的圖片內容
class AsyncImageContent2(
    val model: ImageRequest?,
    val imageLoader: ImageLoader,
    val placeholder: CalratraAsyncImageState?,
    val placeholderRes: Int,
    val cacheKey: String?,
    val errorFactory: CalratraAsyncImageState?,
    val onState: ((AsyncImagePainter.State) -> Unit)?,
    val loadState: MutableState<Boolean>,
    val contentScale: ContentScale,
    val colorFilter: ColorFilter?,
    val tickState: MutableIntState
) : @Composable (Int) -> Unit {
    /**
     * The index is used only as a remember key, so a new index rebuilds the state callback.
     */
    @Composable
    override fun invoke(index: Int) {
        // A Loading state followed by a Success leaves loadState true and tickState two higher.
        AsyncImage(
            model = model,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize(),
            onState = remember(placeholder, placeholderRes, cacheKey, index, errorFactory, onState, loadState) {
                { st -> loadState.value = st is AsyncImagePainter.State.Success; tickState.intValue += 1; onState?.invoke(st) }
            },
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    }
}
