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
import callback.ActionCallback
import callback.ItemCallback
import character.list.CharacterViewModel
import skeleton.CalratraLazyRowSkeleton

/**
 * Placeholder row the scaffold draws through its skeleton slot; it uses the same theme spacing as
 * real rows so the layout does not jump when content replaces it.
 */
@Composable
private fun LorsaLiaLazyRowSkeleton(values: PaddingValues, modifier: Modifier = Modifier) {
    CalratraLazyRowSkeleton(modifier = modifier,
        contentPadding=values,
        horizontalArrangement=Arrangement.spacedBy(AppTheme.sizes.spacing)

    ) {
        LorsaLiaItemSkeleton()
    }
}

@Composable
fun LorsaLiaScreen(onNavigateToPDP: ItemCallback,
                           onNavigateToCharacter: ActionCallback,
                           modifier: Modifier = Modifier,
                           viewModel: LorsaLiaViewModel = hiltViewModel(),
                           characterViewModel: CharacterViewModel = hiltViewModel()) {
    // Each new emission of the view model state recomposes the scaffold.
    val state by viewModel.state.collectAsState()
   // One scaffold state is shared by the scaffold and the carousel so both act on the same top
   // bar.
   val scaffoldState = rememberCalratraScaffoldState(showTopBar = true)
    CalratraBaseScaffold(
        state=state,
        modifier=modifier,
        skeleton={ innerPadding ->
            LorsaLiaLazyRowSkeleton(innerPadding, Modifier.fillMaxSize())
        },
        onAction=remember(viewModel) { viewModel::onAction },
        scaffoldState=scaffoldState,
        topContent={ state ->
            if (state != null) {
                CharacterCarouselContent(
                    state = state,
                    scaffoldState = scaffoldState,
                    onNavigateToCharacter = onNavigateToCharacter,
                    characterViewModel = characterViewModel
                )
            }
        },
        content = { state ->
            LorsaLiaScreenBody(
                state = state,
                viewModel = viewModel,
                onNavigateToPDP = onNavigateToPDP
            )
        },
    )
}
