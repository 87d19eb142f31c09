package app.player.slider

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.calratra.components.CalratraAsyncImage
import app.calratra.components.CalratraAsyncImageState
import playback.PlaybackViewState
import slider2.SliderPlayerEndedObserver
import slider2.SliderPlayerPrepareObserver
import slider2.SliderPlayerShowControllerObserver

/**
 * What SliderPlayer draws over its trailer: the poster while [showPlaceholder]. Once the slide shows
 * its player ([showPlayer]) it prepares [playerStreamUrl] on [state] and, when the trailer ends,
 * goes on ([onEndSliderContent]); the controller hides 3 s after the player shows.
 */
@Composable
internal fun SliderPlayerContent(
    showPlaceholder: MutableState<Boolean>,
    showPlayer: MutableState<Boolean>,
    playerPosterUrl: String,
    calratraAsyncImageState: CalratraAsyncImageState,
    onCalratraAsyncStateChange: (CalratraAsyncImageState) -> Unit,
    playerStreamUrl: String,
    onEndSliderContent: () -> Unit,
    state: PlaybackViewState,
) {
    // The prepare and end observers are composed only while the player shows. A slide that is not
    // showing neither prepares its stream nor moves the pager on.
    if (showPlayer.value) {
        state.SliderPlayerPrepareObserver { state.prepare(playerStreamUrl) }
        state.SliderPlayerEndedObserver(onEndSliderContent)
    }
    // This observer is composed in every state with the current flag, so it sees the player being
    // hidden as well as shown.
    state.SliderPlayerShowControllerObserver(showPlayer.value)
    // Image state changes go back through onCalratraAsyncStateChange, so the state held by the
    // caller follows the poster.
    if (showPlaceholder.value) {
        CalratraAsyncImage(
            playerPosterUrl,
            Modifier.fillMaxSize(),
            state = calratraAsyncImageState,
            onStateChanged = onCalratraAsyncStateChange,
        )
    }
}
