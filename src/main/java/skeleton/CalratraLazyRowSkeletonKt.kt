/*
 * Shows a row of identical placeholder items, for use while real content loads. Both public
 * overloads pass their arguments to one private builder. That builder lays out a LazyRow with its
 * own remembered scroll state and emits the same content once per item. One overload takes
 * caller-supplied item content; the other builds each item from SkeletonImageContent. User
 * scrolling is off unless the caller turns it on.
 */
@file:JvmName("LazyRowSkeletonKt")
package skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only the two overloads below call this builder, and both pass every argument, so these defaults
 * are never used. With an itemsCount of 0 the row has no items.
 */
@Composable
private fun BaseCalratraLazyRowSkeleton(
    align: Alignment.Vertical,
    modifier: Modifier = Modifier,
    itemsCount: Int = 20,
    contentPadding: PaddingValues = PaddingValues(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    userScrollEnabled: Boolean = false,
    reverseLayout: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The list state is created and remembered here and is not exposed, so callers cannot read or
    // control the scroll position.
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = align,
        userScrollEnabled = userScrollEnabled,
    ) {
        // Fixed number of placeholder items, each rendering the same content
        items(itemsCount) { content() }
    }
}

/**
 * Defaults to 16 items aligned to the top, and each item shows the caller's content unchanged.
 */
@Composable
fun CalratraLazyRowSkeleton(
    modifier: Modifier = Modifier,
    itemsCount: Int = 16,
    contentPadding: PaddingValues = PaddingValues(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    align: Alignment.Vertical = Alignment.Top,
    userScrollEnabled: Boolean = false,
    reverseLayout: Boolean = false,
    content: @Composable () -> Unit,
) = BaseCalratraLazyRowSkeleton(
    modifier = modifier,
    itemsCount = itemsCount,
    contentPadding = contentPadding,
    horizontalArrangement = horizontalArrangement,
    align = align,
    userScrollEnabled = userScrollEnabled,
    reverseLayout = reverseLayout,
    content = content
)

/**
 * Defaults to 20 image placeholders. imageVerticalAlignmentToTextStart is passed as the height,
 * and the lambda returned by SkeletonImageContent is invoked once for each item.
 */
@Composable
@JvmName("CalratraLazyRowSkeleton_Bvae7ek")
fun CalratraLazyRowSkeleton(
    modifier: Modifier = Modifier,
    itemsCount: Int = 20,
    aspectRatio: Float = 0.675f,
    imagePainter: Painter = painterResource(2131230960),
    imageSize: Dp = 56.dp,
    imageVerticalAlignmentToTextStart: Dp = 24.dp,
    contentPadding: PaddingValues = PaddingValues(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    align: Alignment.Vertical = Alignment.Top,
    userScrollEnabled: Boolean = false,
    reverseLayout: Boolean = false
) = BaseCalratraLazyRowSkeleton(
    modifier = modifier,
    itemsCount = itemsCount,
    contentPadding = contentPadding,
    horizontalArrangement = horizontalArrangement,
    align = align,
    userScrollEnabled = userScrollEnabled,
    content = {
        SkeletonImageContent(
            aspectRatio = aspectRatio,
            painter = imagePainter,
            width = imageSize,
            height = imageVerticalAlignmentToTextStart
        )()
    },
    reverseLayout = reverseLayout
)
