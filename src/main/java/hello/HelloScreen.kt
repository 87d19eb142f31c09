/*
 * Shows a full-screen video with a round skip button in the bottom-start corner, using the state
 * flow from HelloViewModel. The player's callback and the button both call onNavigateToMain with
 * the view state currently on screen, so the caller decides what happens next. All of the UI is
 * drawn inside the state's onSuccess block.
 */
package hello

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calratra.android.feature.splash.R
import hello2.HelloPlayer
import app.ui.theme.AppTheme
import app.state.onSuccess
import app.hello.state.HelloViewState

@Composable
fun HelloScreen(
    onNavigateToMain: (HelloViewState) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HelloViewModel = hiltViewModel(),
)
{
    // collectAsState subscribes to the StateFlow and recomposes this function for every new
    // wrapper, and .value reads the current snapshot. The first snapshot is the view model's
    // initial LoadingState.
    val state = viewModel.state.collectAsState().value

    state.onSuccess { viewState ->
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart)
        {
            // Both the callback and viewState are keys, so the lambda keeps its identity across
            // recompositions. It is rebuilt when the video is swapped in, so it never navigates
            // with an outdated view state.
            val finish = remember(onNavigateToMain, viewState)
            {
                { onNavigateToMain(viewState) }
            }
            // The player gets the chosen video, the finish callback and the mute flag from the
            // route. It fills the Box, and the skip button, composed after it, is stacked on top.
            HelloPlayer(
                viewState.video,
                finish,
                viewState.isMute,
                modifier = Modifier.fillMaxSize(),
            )

            // This uses the same keys and target as finish, so skipping and finishing hand the
            // caller the same view state.
            val skip = remember(onNavigateToMain, viewState)
            {
                { onNavigateToMain(viewState) }
            }
            SkipButton(skip = skip)
        }
    }
}

/**
 * It is declared on BoxScope so it can call align and place itself in the parent Box's
 * bottom-start corner.
 */
@Composable
private fun BoxScope.SkipButton(
    skip: () -> Unit,
    modifier: Modifier = Modifier,
)
{
    Box(
        // Makes the padded, bottom-start aligned button clickable
        modifier = modifier
            .padding(12.dp)
            .align(Alignment.BottomStart)
            .clickable(true, onClick = skip), contentAlignment = Alignment.Center
    )
    {
        // This is a 64dp circle with a centred 32dp icon. The clip comes before background and
        // border, so all three follow the same CircleShape outline.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.buttonBackground, CircleShape)
                .border(1.dp, AppTheme.colorSchema.outline, CircleShape),
            contentAlignment = Alignment.Center,
        )
        {
            Image(
                painter = painterResource(R.drawable.hello_skip),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
    }
}
