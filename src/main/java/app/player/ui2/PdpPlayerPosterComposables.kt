/*
 * Shows a poster image over the player that fades in and out with the receiver's isPosterVisible
 * flag, and hands the clickable image and loading spinner to PdpPlayerPosterContent.
 */
package app.player.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import player.state.ViewLogState

@Composable
fun ViewLogState.PDPPlayerPoster(
  posterUrl: String?,
  onPoster: () -> Unit,
  modifier: Modifier = Modifier,
  scale: ContentScale = ContentScale.Fit,
) {
  // A null or empty URL renders nothing at all, not even the fade container.
  if (posterUrl.isNullOrEmpty()) {
    return
  }
  AnimatedVisibility(
    modifier = modifier.fillMaxSize(),
    visible = isPosterVisible.value,
    enter = fadeIn(),
    exit = fadeOut(),
  ) {
    PdpPlayerPosterContent(onPoster, posterUrl, scale, this@PDPPlayerPoster).invoke(this)
  }
}
