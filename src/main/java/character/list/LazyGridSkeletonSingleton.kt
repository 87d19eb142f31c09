package character.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import extensions.getMaxHorizontalPadding
import app.ui.theme.AppTheme
import skeleton.CalratraLazyGridSkeleton

/**
 * Full-screen skeleton placeholder using grid layout.
 *
 * **Characteristics:**
 * - Displays multiple skeleton placeholders in a grid pattern
 * - Matches the columns and padding of the actual content grid
 * - Shown while the character list is loading
 */
val LazyGridSkeletonSingleton: @Composable (PaddingValues) -> Unit = { innerPadding ->

    CalratraLazyGridSkeleton(
        modifier = Modifier.fillMaxSize(),
        columns = if (AppTheme.device.isTablet) 7 else 5,
        contentPadding = PaddingValues(
            horizontal = innerPadding.getMaxHorizontalPadding(), // Calculated padding (from raw innerPadding)
            vertical = 88.dp
        ),
        content = CharacterSkeletonSingleton,
    )
}
