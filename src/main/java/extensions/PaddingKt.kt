/*
 * Resolves start and end padding against the current layout direction, and picks the smaller or
 * larger of each opposite pair of paddings.
 */
package extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

@Composable
fun PaddingValues.getStartPadding(): Dp = calculateStartPadding(LocalLayoutDirection.current)

@Composable
fun PaddingValues.getEndPadding(): Dp = calculateEndPadding(LocalLayoutDirection.current)

@Composable
fun PaddingValues.getMinVerticalPadding(): Dp {
    // Top and bottom do not depend on layout direction, so no direction lookup is needed.
    val topPadding = calculateTopPadding()
    val bottomPadding = calculateBottomPadding()
    // On a tie top is returned, which has the same value as bottom.
    return if (topPadding > bottomPadding) {
        bottomPadding
    } else {
        topPadding
    }
}

@Composable
fun PaddingValues.getMaxVerticalPadding(): Dp {
    val topPadding = calculateTopPadding()
    val bottomPadding = calculateBottomPadding()
    return if (topPadding > bottomPadding) {
        topPadding
    } else {
        bottomPadding
    }
}

@Composable
fun PaddingValues.getMaxHorizontalPadding(): Dp {
    // Built on the direction-aware helpers, so the result is the same in either layout direction.
    // With 8dp and 16dp sides the maximum is 16dp.
    val endPadding = getEndPadding()
    val startPadding = getStartPadding()
    return if (endPadding > startPadding) {
        endPadding
    } else {
        startPadding
    }
}

@Composable
fun PaddingValues.getMinHorizontalPadding(): Dp {
    val endPadding = getEndPadding()
    val startPadding = getStartPadding()
    // With start 4dp and end 12dp, end is larger, so 4dp is returned.
    return if (endPadding > startPadding) {
        startPadding
    } else {
        endPadding
    }
}
