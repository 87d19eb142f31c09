/*
 * Composes the hello video player. It keeps a finished flag, the latest skip callback and one
 * player state across recompositions, registers three release callbacks for navigation, and then
 * hands CorePlayer a content block built by HelloPlayerContent.
 */
package hello2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.calratra.android.core.services.downloadManager.model.DownloadHelloVideoModel
import core.player.CorePlayer
import app.calratra.player.OnPlayerReleaseForNavigation
import playerstate.CorePlayerState

@Composable
fun HelloPlayer(
    video: DownloadHelloVideoModel,
    onSkip: () -> Unit,
    isMute: Boolean,
    modifier: Modifier = Modifier,
) {
    val isFinishedState = remember { mutableStateOf(false) }
    // Wrapping onSkip in state lets the content block read the newest callback without being
    // rebuilt when the caller passes a new lambda.
    val onSkipState = rememberUpdatedState(onSkip)
    val playerState = remember {
        CorePlayerState(true, false).apply {
            controlsVisible = mutableStateOf(true)
        }
    }
    // The index picks which release callback each instance runs.
    OnPlayerReleaseForNavigation(
        remember { AppComponent(isFinishedState, 0) },
        remember { AppComponent(isFinishedState, 1) },
        remember { AppComponent(isFinishedState, 2) },
    )
    // onSkip here is the value read during this composition, while the content block receives the
    // State itself and so sees later callbacks.
    CorePlayer(
        state = playerState,
        modifier = modifier.fillMaxSize(),
        onSkip = onSkipState.value,
        content = HelloPlayerContent(
            onSkipState,
            isMute,
            video,
            isFinishedState,
            playerState
        )
    )
}
