/*
 * Shows an image loaded from a URL, clipped to a rounded shape and filling its box, with tap and
 * long-press handling, plus a skeleton form of the same layout. The JVM file name is set so Java
 * sees these functions under VideoCardKt.
 */
@file:JvmName("VideoCardKt")
package app.calratra.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * combinedClickable is an experimental foundation API, so the opt-in is required.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CalratraVideoCard(
    imageUrl: String,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit,
    onClick: () -> Unit = remember { {} },
    onLongClick: ((Any?) -> Unit) = remember { {} },
    shape: RoundedCornerShape = RoundedCornerShape(12.dp)
) {
    // The long-press lambda wraps onLongClick so that it receives this card's imageUrl.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.combinedClickable(onClick = onClick, onLongClick = { onLongClick(imageUrl) })
    ) {
        // matchParentSize fills the box without adding to its measured size, so the modifier
        // passed in must give the card its dimensions.
        CalratraAsyncImage(
            model = imageUrl,
            modifier = Modifier
                .matchParentSize()
                .clip(shape),
            colorFilter = colorFilter,
            contentScale = scale
        )
    }
}

/**
 * The explicit JVM name fixes the method name that Java callers see.
 */
@Composable
@JvmName("CalratraVideoCardSkeleton_rAjV9yQ")
fun CalratraVideoCardSkeleton(
    modifier: Modifier = Modifier,
    radius: Dp = 12.dp
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        CalratraAsyncImage(
            model = "",
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(radius)),
            contentScale = ContentScale.Crop
        )
    }
}
