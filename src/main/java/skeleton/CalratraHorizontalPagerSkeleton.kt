/*
 * Renders a horizontally paged placeholder carousel. The middle page starts selected, and negative
 * page spacing makes neighbouring pages overlap. Both public overloads call
 * BaseCalratraHorizontalPagerSkeleton, which owns the PagerState and passes it, with each page
 * index, to the page lambda so pages can react to the scroll position. The first overload derives
 * side padding from the window width and shrinks off-centre pages. The second passes the caller's
 * padding and content straight through. Optional arrow buttons are layered over the pager inside
 * the same Box.
 */
@file:JvmName("HorizontalPagerSkeletonKt")
package skeleton

import app.calratra.android.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import button.CalratraBorderIconButton
import kotlin.math.absoluteValue
import app.ui.theme.AppTheme

@Composable
@JvmName("BaseHorizontalPagerSkeleton")
internal fun BaseCalratraHorizontalPagerSkeleton(
    modifier: Modifier = Modifier,
    itemCount: Int = 3,
    showControls: Boolean = true,
    isInfinite: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 250.dp),
    pageSpacing: Dp = (-20).dp,
    pageContent: @Composable PagerScope.(page: Int, pagerState: PagerState) -> Unit
) {
    // Integer division picks the middle page: 3 items open on page 1 and 4 items on page 2. The
    // page-count lambda returns itemCount, so the pager holds exactly that many pages. An
    // itemCount of 0 gives initial page 0 and no pages.
    val pagerState = rememberPagerState(
        initialPage = itemCount / 2
    ) { itemCount }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The pager is emitted first, so the arrow icons that follow are stacked above the pages
        // in the Box.
        SliderContainer(
            pagerState,
            contentPadding,
            pageSpacing,
            isInfinite,
            pageContent = pageContent,
        )

        if (showControls) {
            // The next arrow is aligned to the right edge and the back arrow to the left edge of
            // the Box, with the theme edge padding keeping them off the border.
            ArrowIcon(
                Alignment.CenterEnd,
                painterResource(id = R.drawable.ic_arrow_next),
            )
            ArrowIcon(
                Alignment.CenterStart,
                painterResource(id = R.drawable.ic_arrow_back),
            )
        }
    }
}

@Composable
@JvmName("CalratraHorizontalPagerSkeleton_K9mUw0g")
fun CalratraHorizontalPagerSkeleton(
    modifier: Modifier = Modifier,
    itemCount: Int = 3,
    showIconsArrow: Boolean = true,
    isInfinite: Boolean = true,
    isHorizontal: Boolean = false,
    itemSpacing: Dp = 24.dp,
    aspectRatio: Float = 1.7f,
    marginHorizontal: Float = 3.3f,
    shapeSize: Dp = 56.dp,
    painter: Painter = painterResource(R.drawable.ic_app)
) {
    val windowInfo = LocalWindowInfo.current
    // Side padding is the window width in dp divided by marginHorizontal. A 400dp-wide window with
    // the default 3.3 leaves about 121dp on each side, so parts of the neighbouring pages stay
    // visible. User scrolling follows isHorizontal, while isInfinite only controls the scaling
    // below. pageSpacing is fixed at -25dp here.
    BaseCalratraHorizontalPagerSkeleton(
        modifier = modifier,
        itemCount = itemCount,
        showControls = showIconsArrow,
        isInfinite = isHorizontal,
        contentPadding = PaddingValues(
            horizontal = with(LocalDensity.current) { windowInfo.containerSize.width.toDp() } / marginHorizontal
        ),
        pageSpacing = (-25).dp,
    ) { page, pagerState ->
        // Distance of this page from the currently settled page
        val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
        // Scale drops by 0.15 per page of distance, capped at one page. The settled page draws at
        // 1.0, a page halfway in at 0.925, and any page one or more pages away at 0.85. With
        // isInfinite false, every page stays at full size.
        DefaultPagerSkeletonContent(
            scale = if (isInfinite) 1f - pageOffset.coerceIn(0f, 1f) * 0.15f else 1f,
            aspectRatio = aspectRatio,
            painter = painter,
            marginSecondImage = itemSpacing,
            shapeSize = shapeSize,
            modifier = Modifier,
        )
    }
}



@Composable
@JvmName("CalratraHorizontalPagerSkeleton_PfoAEA0")
fun CalratraHorizontalPagerSkeleton(
    modifier: Modifier = Modifier,
    itemCount: Int = 3,
    showIconsArrow: Boolean = true,
    isInfinite: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 250.dp),
    pageSpacing: Dp = (-20).dp,
    content: @Composable PagerScope.(page: Int, pagerState: PagerState) -> Unit
) {
    // Forwards every argument unchanged, leaving page appearance entirely to content.
    BaseCalratraHorizontalPagerSkeleton(
        modifier = modifier,
        itemCount = itemCount,
        showControls = showIconsArrow,
        isInfinite = isInfinite,
        contentPadding = contentPadding,
        pageSpacing = pageSpacing,
        pageContent = content
    )
}



@Composable
private fun SliderContainer(
    pagerState: PagerState,
    contentPadding: PaddingValues,
    pageSpacing: Dp,
    isInfinite: Boolean,
    modifier: Modifier = Modifier,
    pageContent: @Composable PagerScope.(page: Int, pagerState: PagerState) -> Unit
) {
    // userScrollEnabled comes from isInfinite, so when it is false the pages cannot be swiped by
    // the user. The wrapper lambda turns the pager's single page argument into the two-argument
    // page lambda by adding the shared pagerState.
    HorizontalPager(
        state = pagerState,
        contentPadding = contentPadding,
        pageSpacing = pageSpacing,
        userScrollEnabled = isInfinite,
        pageContent = { page -> pageContent(page, pagerState) },
        modifier = modifier.fillMaxWidth()
    )
}




/**
 * Declared on BoxScope so that align can place the button against an edge of the enclosing Box.
 */
@Composable
private fun BoxScope.ArrowIcon(
    align: Alignment,
    painter: Painter,
    modifier: Modifier = Modifier,
) {
    // requiredSize fixes the button at 56dp even when the incoming constraints are smaller. The
    // two tints passed are the theme content colour at 30% and 12% alpha.
    CalratraBorderIconButton(
        painter,
        1.dp,
        AppTheme.colors.content.copy(alpha = 0.3f),
        {},
        AppTheme.colors.content.copy(alpha = 0.12f),
        modifier
            .padding(horizontal = AppTheme.sizes.edgePadding)
            .requiredSize(56.dp)
            .align(align),
        AppTheme.sizes.iconButtonSize,
        AppTheme.shapes.iconButton,
        padding = 8.dp,
    )
}




@Composable
@JvmName("DefaultPagerSkeletonContent")
internal fun DefaultPagerSkeletonContent(
    scale: Float,
    aspectRatio: Float,
    painter: Painter,
    marginSecondImage: Dp,
    shapeSize: Dp,
    modifier: Modifier = Modifier,
) {
    // Scaling through graphicsLayer shrinks only the drawn output. Every page therefore keeps the
    // laid-out size set by aspectRatio (width 1.7 times height by default), and pager spacing does
    // not shift as pages scale.
    CalratraImageSkeleton(
        modifier
            .aspectRatio(aspectRatio)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            },
        painter,
        marginSecondImage,
        shapeSize,
    )
}
