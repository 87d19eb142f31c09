package app.player.slider

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.components.CalratraAsyncImageState
import callbacks.ActionCallback
import callbacks.AiActionHandler
import kotlin.math.absoluteValue
import kotlinx.collections.immutable.ImmutableList

/**
 * The hero pager's page: the slide at [page] (the slides repeat round the pager) in its card,
 * shrunk by up to 15 % as it moves off centre, showing SliderPlayer: the slide's poster, and once
 * the pager settles on the page its muted trailer in the poster's place from the first frame; a tap
 * opens its content page. When the trailer ends the pager goes on ([onScrollToNext]).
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
    // The poster's load state, first the one the pager keeps for the slide, then as its image reports it.
    val imageState = remember(item.id) { mutableStateOf(getOrCreateImageState(item.id)) }
    val open = {
        onItemClick(item.id, item.parentId, item.title, item.streamLink, item.adsLink, item.pdpPoster,
            item.mediaHierarchyType.key, item.mediaContentType.name, item.endRollTime, item.endRollPercentage)
    }
    SliderPlayerContent(
        isSeries = item.isSeries,
        videoCardShape = RoundedCornerShape(24.dp),
        aspectScaleProvider = 1f - offset.coerceIn(0f, 1f) * 0.15f,
        onClick = open,
    ) {
        // Only the settled page gets loading false, so pages mid-swipe and neighbours keep their
        // poster. The scale passed above shrinks with distance: at offset 0.5 it is 1 − 0.5 × 0.15
        // = 0.925, and from offset 1 on it stays 0.85. items must not be empty, since page %
        // items.size divides by its size.
        SliderPlayer(
            volume = 0f,
            loading = page != state.settledPage,
            playerStreamUrl = item.previewLink,
            playerPosterUrl = item.horizontalPoster,
            onPlayerClick = open,
            onCalratraAsyncStateChange = { imageState.value = it },
            calratraAsyncImageState = imageState.value,
            onEndSliderContent = onScrollToNext,
        )
    }
}
