/*
 * Composable that plays a stream inside a slider slot and hands the drawing to CorePlayer. It
 * keeps one player and its view for as long as it stays in composition. It also holds two
 * visibility flags and a PlaybackViewState whose progress starts at zero. When loading or volume
 * changes, state.update recomputes the flags, and the player is released when the composable
 * leaves composition.
 */
package app.player.slider

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.holder.Player
import app.calratra.components.CalratraAsyncImageState as ImageColorFilter
import app.playback.PlaybackViewState
import app.ui.theme.AppTheme
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.D1_2
import core.player.CorePlayer

@Composable
fun SliderPlayer(
    volume: Float,
    loading: Boolean,
    playerStreamUrl: String,
    playerPosterUrl: String,
    onPlayerClick: () -> Unit,
    onCalratraAsyncStateChange: (ImageColorFilter) -> Unit,
    calratraAsyncImageState: ImageColorFilter,
    onEndSliderContent: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context: Context = LocalContext.current
    // Remembered so recompositions reuse one player, and the DisposableEffect below is the only
    // place it is released.
    val player: Player = remember { D1_2.f(context, 50000, 50000) }
    // Built from the remembered player and remembered too, so the view stays bound to that same
    // instance.
    val view: View = remember { A1_2.h(player) }
    val showPlayer = remember { mutableStateOf(false) }
    val showPlaceholder = remember { mutableStateOf(false) }
    // Lets the long-running effect call the latest callback without restarting whenever the caller
    // passes a new lambda.
    val updatedOnEndSliderContent = rememberUpdatedState(onEndSliderContent)
    val state = remember {
        PlaybackViewState(false, true).apply { progress = mutableFloatStateOf(0.0f) }
    }

    // Keyed on Unit, so release happens only when SliderPlayer leaves composition, not when its
    // parameters change.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }

    // A change to either key cancels and restarts the update. Volume is not passed to update, so
    // it serves only as a restart trigger.
    LaunchedEffect(loading, volume) {
        state.update(
            loading,
            showPlayer,
            showPlaceholder,
            updatedOnEndSliderContent,
        )
    }

    // Reading showPlaceholder.value here makes this call recompose whenever update flips the flag.
    CorePlayer(
        state = state,
        background = modifier.background(AppTheme.colorSchema.background),
        player = player,
        playerView = view,
        showPlaceholder = showPlaceholder.value,
        onPlayerClick = onPlayerClick,
        showTopRow = {
            SliderPlayerContent(
                showPlaceholder,
                showPlayer,
                playerPosterUrl,
                calratraAsyncImageState,
                onCalratraAsyncStateChange,
                playerStreamUrl,
                onEndSliderContent,
                state,
            )
        },
    )
}
