/*
 * Composable observers that watch PlaybackViewState values and relaunch an effect each time the
 * watched value changes. Each one reads its callback through rememberUpdatedState, so the effect
 * calls the newest lambda without restarting when the caller recomposes.
 */
package slider2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay
import playback.PlaybackViewState

@Composable
fun PlaybackViewState.SliderPLayerMuteControllerObserver(onChangePlayerMuteState: () -> Unit) {
  val currentOnChangePlayerMuteState by rememberUpdatedState(onChangePlayerMuteState)
  // The effect also runs on first composition, so the callback fires once before any mute change.
  LaunchedEffect(muted.value) { currentOnChangePlayerMuteState() }
}

@Composable
fun PlaybackViewState.SliderPlayerEndedObserver(onEndSliderContent: () -> Unit) {
  val currentOnEndSliderContent by rememberUpdatedState(onEndSliderContent)
  LaunchedEffect(ended.value) {
    if (ended.value) {
      currentOnEndSliderContent()
    }
  }
}

@Composable
fun PlaybackViewState.SliderPlayerPlayingStateObserver(
  onPlay: () -> Unit,
  onPause: () -> Unit,
) {
  val currentOnPlay by rememberUpdatedState(onPlay)
  val currentOnPause by rememberUpdatedState(onPause)
  LaunchedEffect(playing.value) {
    if (playing.value) {
      currentOnPlay()
    } else {
      currentOnPause()
    }
  }
}

@Composable
fun PlaybackViewState.SliderPlayerPrepareObserver(onPreparePlayer: () -> Unit) {
  val currentOnPreparePlayer by rememberUpdatedState(onPreparePlayer)
  // Because the key is Unit, this runs only once each time the observer enters composition.
  LaunchedEffect(Unit) { currentOnPreparePlayer() }
}

@Composable
fun PlaybackViewState.SliderPlayerShowControllerObserver(showController: Boolean) {
  // Using showController as a key restarts the three-second timer when it changes, even while the
  // controller stays visible.
  LaunchedEffect(controllerVisible.value, showController) {
    if (controllerVisible.value) {
      delay(3000L)
      // hide controller after 3s
      controllerVisible.value = false
    }
  }
}
