package app.player.slider

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.components.CalratraAsyncImage
import app.calratra.components.CalratraAsyncImageState
import callbacks.ActionCallback
import callbacks.AiActionHandler
import kotlin.math.absoluteValue
import kotlinx.collections.immutable.ImmutableList

/**
 * The hero pager's page: the slide at [page] (the slides repeat round the pager) in its card,
 * shrunk by up to 15 % as it moves off centre, showing the slide's poster; a tap opens its content
 * page. [onScrollToNext] is what the slide's trailer calls when it ends (SliderPlayer, which plays
 * the muted trailer over the poster, waits on the player chain).
 */
fun AdsTrackingCoroutine(
    state: PagerState,
    items: ImmutableList<*>,
    getOrCreateImageState: (Any) -> CalratraAsyncImageState,
    onItemClick: AiActionHandler,
    onScrollToNext: ActionCallback,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val item = items[page % items.size] as MediaContentItem
    val offset = ((state.currentPage - page) + state.currentPageOffsetFraction).absoluteValue
    SliderPlayerContent(
        isSeries = item.isSeries,
        videoCardShape = RoundedCornerShape(24.dp),
        aspectScaleProvider = 1f - offset.coerceIn(0f, 1f) * 0.15f,
        onClick = {
            onItemClick(item.id, item.parentId, item.title, item.streamLink, item.adsLink, item.pdpPoster,
                item.mediaHierarchyType.key, item.mediaContentType.name, item.endRollTime, item.endRollPercentage)
        },
    ) {
        CalratraAsyncImage(item.horizontalPoster, Modifier.fillMaxSize(), state = getOrCreateImageState(item.id))
    }
}
