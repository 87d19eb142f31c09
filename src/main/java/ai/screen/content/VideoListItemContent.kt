/*
 * Draws one video row of an AI answer. index picks the entry from contentState.videos. The row's
 * image filter state lives in a remembered MutableState that the content list updates through
 * StateSetter kind 0.
 */
package ai.screen.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.components.ImageColorFilter
import app.calratra.components.CalratraContentList
import assistant.model.AiContentResultModel

internal class VideoListItemContent(
    private val contentState: AiContentResultModel,
    private val onAction: (MediaContentItem) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside videos throws here.
        val video = contentState.videos[index]

        // This starts at ImageColorFilter.INIT and survives recomposition of this row.
        val imageFilter = remember {
            mutableStateOf(
                ImageColorFilter.INIT
            )
        }
        CalratraContentList(
            video.isSeries, video.verticalPoster, remember(onAction, video) {
                { onAction(video) }
            }, calratraAsyncImageState = imageFilter.value,
            onCalratraAsyncStateChange = remember { StateSetter(imageFilter as MutableState<Any?>, 0) }::invoke
        )
    }
}
