package character.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calratra.components.PaginationLazyVerticalGrid
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import extensions.getMaxHorizontalPadding
import app.ui.theme.AppTheme

/**
 * The character list screen.
 *
 * This composable observes the view state of the [CharacterViewModel] and renders it inside
 * [CalratraBaseScaffold]: a skeleton grid while loading, and a [PaginationLazyVerticalGrid] that
 * requests more characters when its end is reached.
 *
 * @param onNavigateToLorsaLia A callback to navigate to the selected character's content.
 * @param modifier The modifier for this composable.
 * @param viewModel The [CharacterViewModel] instance.
 */
@Composable
fun CharacterScreen(
    onNavigateToLorsaLia: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CharacterViewModel = hiltViewModel(),
) {
    // Recomposes on every emission of the view model's state, including the loading-to-loaded
    // switch that picks skeleton or grid.
    val state by viewModel.state.collectAsState()

    // Keeps the effect below calling the latest navigation callback even though the effect itself
    // is never restarted.
    val onNavigateToPlayerState = rememberUpdatedState(onNavigateToLorsaLia)

    // Keyed on Unit, so the collector starts once per entry into composition and is not relaunched
    // on recomposition.
    LaunchedEffect(Unit) {
        character.list.CharacterCollectEffect(onNavigateToPlayerState, viewModel)
    }

    // The bottom bar stays visible on this screen.
    val scaffoldState = rememberCalratraScaffoldState(
        fabVisible = true,
    )

    // The skeleton's column counts and vertical padding of 88.dp mirror the grid below; change
    // both together or the layout jumps when loading ends.
    CalratraBaseScaffold(
        viewState = state,
        scaffoldState = scaffoldState,
        modifier = modifier,
        // The error's retry loads the first page again.
        onTryAgain = { viewModel.getCharacters() },
        sideContent = LazyGridSkeletonSingleton,
        onSuccess = { viewState, scaffold ->
            val innerPadding = scaffold.contentInsets.value
            // Determine columns based on device type
            val gridColumns = if (AppTheme.device.isTablet) 7 else 5
            
            // Calculate padding values for the grid items
            val sidePadding = innerPadding.getMaxHorizontalPadding()

            PaginationLazyVerticalGrid(
                items = viewState.characterItems,
                onLoadMore = { viewModel.getCharacters(true) },
                isLoading = viewState.isLoadingMore,
                canLoadMore = !viewState.isEndReached,
                showEmpty = false,
                modifier = Modifier.fillMaxSize(),
                columns = gridColumns,
                // Calculated padding passed as parameter
                contentPadding = PaddingValues(
                    horizontal = sidePadding,
                    vertical = 88.dp
                )
            ) {
                // The index passed on is the position in the full list, which the view model uses
                // when it emits the selection event.
                items(viewState.characterItems.size) { index ->
                    CharacterItemContent(viewState, viewModel)(this, index)
                }
            }
        }
    )
}
