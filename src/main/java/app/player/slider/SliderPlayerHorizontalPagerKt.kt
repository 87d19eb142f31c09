/*
 * Shows a horizontal, centred carousel of slider items with a next arrow and a back arrow drawn
 * over it. SliderPlayerHorizontalPager sizes the side padding from the window width and passes
 * state, items and callbacks down to SliderContainer, which runs the HorizontalPager. Page content
 * comes from AdsTrackingCoroutine. SliderPlayerContent picks the card style for one item.
 */
package app.player.slider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterEnd
import androidx.compose.ui.Alignment.Companion.CenterStart
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.CalratraSeriesContainer
import app.calratra.android.R
import app.calratra.components.CalratraAsyncImageState
import callbacks.ActionCallback
import callbacks.AiActionHandler
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.AppTheme
import button.CalratraBorderIconButton

@Composable
private fun SliderContainer(
    state: PagerState,
    values: PaddingValues,
    pageSpacing: Dp,
    items: ImmutableList<*>,
    getOrCreateImageState: (Any) -> CalratraAsyncImageState,
    onItemClick: AiActionHandler,
    onScrollToNext: ActionCallback,
    onScrollToPrev: ActionCallback,
    modifier: Modifier = Modifier,
) {

    // rememberUpdatedState lets the running effect call the newest callback without restarting
    // when only the lambda changes. The caller passes onLoadMore into this parameter.
    val recomposeOnScrollToPrev by rememberUpdatedState(onScrollToPrev)

    // Re-evaluated whenever the current page or the page count changes.
    LaunchedEffect(state.currentPage, state.pageCount) {
        if (state.currentPage == state.pageCount - 1) {
            recomposeOnScrollToPrev()
        }
    }
    // beyondViewportPageCount = 0 composes no pages outside the visible area beyond the pager's
    // default.
    HorizontalPager(
        state = state,
        modifier = modifier.fillMaxWidth(),
        contentPadding = values,
        beyondViewportPageCount = 0,
        pageSpacing = pageSpacing,
        pageContent = AdsTrackingCoroutine(
            state,
            items,
            getOrCreateImageState,
            onItemClick,
            onScrollToNext
        )
    )
}


@Composable
private fun BoxScope.ArrowIcon(
    alignment: Alignment,
    icon: Painter,
    onClick: ActionCallback,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    // requiredSize fixes the button at 56dp whatever constraints the parent gives. align places it
    // inside the enclosing Box, which is why this is a BoxScope extension.
    CalratraBorderIconButton(
        modifier = modifier
            .padding(
                horizontal = AppTheme.sizes.horizontalPadding
            )
            .requiredSize(56.dp)
            .align(alignment = alignment),
        shape = AppTheme.shapes.screenShape,
        iconSize = AppTheme.sizes.iconSize,
        containerColor = colors.primary.copy(
            alpha = 0.12f
        ),
        icon = icon,
        onClick = onClick,
        borderWidth = 1.dp,
        borderColor = colors.primary.copy(
            alpha = 0.3f
        ),
        elevation = 8.dp
    )
}




@Composable
private fun SliderVideoCard(
    aspectScaleProvider: Float,
    videoCardShape: Shape,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // aspectRatio 1.7 makes the height width / 1.7. The graphicsLayer scale changes only drawing,
    // so neighbouring pages keep their layout slots. Clipping before clickable keeps the click
    // ripple inside the card shape.
    Box(
        modifier = modifier
            .aspectRatio(1.7f)
            .graphicsLayer {
                scaleX = aspectScaleProvider
                scaleY = aspectScaleProvider
            }
            .clip(
                shape = videoCardShape
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
internal fun SliderPlayerContent(
    isSeries: Boolean,
    videoCardShape: Shape,
    aspectScaleProvider: Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Series items always use a fixed 24dp rounded shape and ignore videoCardShape. They repeat
    // the 1.7 ratio and scale themselves, because CalratraSeriesContainer is used in place of
    // SliderVideoCard.
    if (isSeries) {
        val seriesShape = RoundedCornerShape(24.dp)
        CalratraSeriesContainer(
            modifier = modifier
                .aspectRatio(1.7f)
                .graphicsLayer {
                    scaleX = aspectScaleProvider
                    scaleY = aspectScaleProvider
                },
            onClick = onClick,
            shape = seriesShape,
            content = content
        )
    } else {
        SliderVideoCard(
            modifier = modifier,
            videoCardShape = videoCardShape,
            aspectScaleProvider = aspectScaleProvider,
            onClick = onClick,
            content = content
        )
    }
}


@Composable
fun SliderPlayerHorizontalPager(
    state: PagerState,
    items: ImmutableList<*>,
    getOrCreateImageState: (Any) -> CalratraAsyncImageState,
    onItemClick: AiActionHandler,
    onScrollToNext: ActionCallback,
    onScrollToPrev: ActionCallback,
    onLoadMore: ActionCallback,
    modifier: Modifier = Modifier
) {
    val configuration = androidx.compose.ui.platform.LocalWindowInfo.current

    val density = LocalDensity.current

    // Each side gets a third of the window width divided by 3.3. For example, a 1080px window at
    // density 3 is 360dp, giving about 109dp per side and leaving about 142dp for the centred
    // page.
    val contentPadding = with(density) {
        PaddingValues(
            horizontal = configuration.containerSize.width.toDp() / 3.3f
        )
    }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = TopStart
    ) {
        // The negative 25dp page spacing makes neighbouring pages overlap the centred one. The
        // fourth callback slot receives onLoadMore rather than onScrollToPrev.
        SliderContainer(
            state,
            contentPadding,
            (-25).dp,
            items,
            getOrCreateImageState,
            onItemClick,
            onScrollToNext,
            onLoadMore
        )

        // The arrows are declared after the pager, so the Box draws them on top of the pages at
        // its vertical centre.
        ArrowIcon(
            alignment = CenterEnd,
            icon = painterResource(R.drawable.ic_arrow_next),
            onClick = onScrollToNext
        )
        ArrowIcon(
            alignment = CenterStart,
            icon = painterResource(
                R.drawable.ic_arrow_back
            ),
            onClick = onScrollToPrev
        )
    }
}
