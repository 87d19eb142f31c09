/*
 * Draws player overlay controls as an extension on PlaybackViewState. A fading layer holds a
 * static tinted icon at bottom-left and a play/pause toggle at bottom-right. The layer is shown or
 * hidden from the caller's flag combined with the state's buffering, error and controls values.
 * Tapping the right button calls togglePlayback, and the icon it shows follows isPlaying.
 */
package slider

import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import player.PlaybackViewState
import app.ui.theme.AppTheme

/**
 * The toggle's click lambda is remembered with this receiver as its key, so the same lambda is
 * reused across recompositions until a different PlaybackViewState is passed in.
 */
@Composable
public fun PlaybackViewState.SliderPlayerController(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The buttons show only when the caller passes visible, controls are shown, and playback is
    // neither buffering nor in error. Any one of these failing hides them.
    val isButtonVisible = !isBuffering.value && visible && !hasError.value && isControlsVisible.value
    // When the caller's flag is false, the change has no fade. For example, visible true and
    // buffering starting fades the buttons out, while visible turning false removes them at once.
    AnimatedVisibility(
        visible = isButtonVisible,
        modifier = modifier,
        enter = if (visible) fadeIn() else EnterTransition.None,
        exit = if (visible) fadeOut() else ExitTransition.None,
        content = {
            val playIcon =
                if (isPlaying.value) {
                    // The icon is picked from isPlaying on each recomposition, so it switches as
                    // soon as playback state changes.
                    painterResource(2131230961)
                } else {
                    painterResource(2131230983)
                }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 19.dp, vertical = 20.dp),
                contentAlignment = Alignment.TopStart,
                content = {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .requiredSize(40.dp)
                            .clip(AppTheme.shapes.button)
                            .background(AppTheme.colors.background.copy(alpha = 0.4f)),
                        content = {
                            Image(
                                painterResource(2131230966),
                                contentDescription = null,
                                modifier = Modifier.requiredSize(24.dp),
                                colorFilter = ColorFilter.tint(AppTheme.colorSchema.icon),
                            )
                        },
                    )
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .requiredSize(40.dp)
                            .clip(AppTheme.shapes.button)
                            .background(AppTheme.colors.background.copy(alpha = 0.4f))
                            .clickable(onClick = remember(this@SliderPlayerController) { { togglePlayback() } }),
                        content = {
                            Image(
                                playIcon,
                                contentDescription = null,
                                modifier = Modifier.requiredSize(24.dp),
                                colorFilter = ColorFilter.tint(AppTheme.colors.onBackground),
                            )
                        },
                    )
                },
            )
        },
    )
}
