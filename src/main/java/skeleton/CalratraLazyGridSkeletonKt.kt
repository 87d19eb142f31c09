/*
 * Draws placeholder grids for loading states. Both public overloads hand their arguments to
 * BaseCalratraLazyGridSkeleton, which builds a fixed-column LazyVerticalGrid and draws the same
 * composable in each of its itemCount cells. The first overload takes any cell content and
 * defaults to four columns and sixteen items. The second fills each cell with
 * CalratraImageSkeleton and defaults to five columns and twenty items. Users cannot scroll the
 * grid unless userScrollEnabled is passed as true.
 */
@file:JvmName("LazyGridSkeletonKt")
package skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calratra.android.core.designsystem.R

@Composable
fun CalratraLazyGridSkeleton(
    modifier: Modifier = Modifier, columns: Int = 4,
    itemCount: Int = 16,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    userScrollEnabled: Boolean = false,
    content: @Composable () -> Unit
) {

    // The arguments are passed by position, so their order must match the base function's
    // parameter list; content goes into the trailing itemContent slot.
    BaseCalratraLazyGridSkeleton(
        modifier,
        columns,
        itemCount,
        contentPadding,
        verticalArrangement,
        horizontalArrangement,
        userScrollEnabled,
        content
    )
}

@Composable
@JvmName("CalratraLazyGridSkeleton_vCe147k")
fun CalratraLazyGridSkeleton(
    modifier: Modifier = Modifier, columns: Int = 5,
    itemCount: Int = 20, aspectRatio: Float = 1f,
    painter: Painter = painterResource(id = R.drawable.calratra_skeleton_placeholder),
    width: Dp = 56.dp,
    cornerRadius: Dp = 24.dp,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    userScrollEnabled: Boolean = false
){

    BaseCalratraLazyGridSkeleton(
        modifier,
        columns,
        itemCount,
        contentPadding,
        verticalArrangement,
        horizontalArrangement,
        userScrollEnabled
    ) {
        // Each cell's width comes from the column count through fillMaxWidth, and its height from
        // aspectRatio: the default 1f makes the cell square, and 2f makes it half as tall as it is
        // wide.
        CalratraImageSkeleton(
            Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio), painter, width, cornerRadius
        )
    }
}

@Composable
@JvmName("BaseLazyGridSkeletonRecompose")
internal fun BaseCalratraLazyGridSkeleton(
    modifier: Modifier = Modifier, columns: Int = 5,
    itemCount: Int = 20,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    userScrollEnabled: Boolean = false,
    itemContent: @Composable () -> Unit
) {
    // The state is remembered, so the scroll position survives recomposition; callers have no
    // access to it.
    val state = rememberLazyGridState()

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        userScrollEnabled = userScrollEnabled
    ) {
        // Each cell draws the same itemContent whatever its index; an itemCount of 0 gives an
        // empty grid.
        items(itemCount) {
            itemContent()
        }
    }
}
