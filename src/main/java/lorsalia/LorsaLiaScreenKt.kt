/*
 * Draws the LorsaLia screen as a scaffold driven by the view model's state flow. It shows a
 * skeleton row as side content, fills the screen with the contents body and lays a character
 * carousel over the bottom. Both view models default to Hilt-provided instances.
 */
package lorsalia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.ui.theme.AppTheme
import callbacks.ActionCallback
import callbacks.ItemCallback
import app.calratra.components.CalratraContentListSkeleton
import androidx.compose.foundation.layout.Box
import character.list.CharacterViewModel
import skeleton.CalratraLazyRowSkeleton

/**
 * Skeleton row shown as side content. It applies the scaffold's inner padding as content padding
 * and spaces items by the theme's spacing.
 */
@Composable
private fun LorsaLiaLazyRowSkeleton(values: PaddingValues, modifier: Modifier = Modifier) {
    CalratraLazyRowSkeleton(modifier = modifier,
        contentPadding=values,
        horizontalArrangement=Arrangement.spacedBy(AppTheme.sizes.spacing)

    ) {
        CalratraContentListSkeleton()
    }
}

@Composable
fun LorsaLiaScreen(onNavigateToPDP: ItemCallback,
                           onNavigateToCharacter: ActionCallback,
                           modifier: Modifier = Modifier,
                           viewModel: LorsaLiaViewModel = hiltViewModel(),
                           characterViewModel: CharacterViewModel = hiltViewModel()) {
    // Every new state emitted by the view model recomposes this screen.
    val state by viewModel.state.collectAsState()
   // Remembered across recompositions, with the back button shown.
   val scaffoldState = rememberCalratraScaffoldState(backButtonVisible = true)
    CalratraBaseScaffold(
        viewState=state,
        modifier=modifier,
        sideContent={ innerPadding ->
            LorsaLiaLazyRowSkeleton(innerPadding, Modifier.fillMaxSize())
        },
        // The error's retry loads the selected character's first page again.
        onTryAgain=remember(viewModel) { { viewModel.loadPage(false) } },
        scaffoldState=scaffoldState,
    ) { state, scaffold ->
        // The contents row fills the screen; the character carousel sits at its bottom.
        Box(Modifier.fillMaxSize()) {
            // LorsaLiaScreenBody returns a function value, which is called at once with the
            // wrapped state and the scaffold's current content insets.
            LorsaLiaScreenBody(viewModel, onNavigateToPDP)(state, scaffold.contentInsets.value)
            Box(Modifier.align(androidx.compose.ui.Alignment.BottomCenter)) {
                // CharacterCarouselContent also builds a function value that is called
                // immediately. It gets both view models and the scaffold, so selecting a character
                // can reach the LorsaLia view model.
                CharacterCarouselContent(viewModel, scaffold, onNavigateToCharacter, characterViewModel)()
            }
        }
    }
}
