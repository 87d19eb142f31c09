/*
 * Lays out the core player screen inside a BoxWithConstraints: it animates a height derived from
 * the available max height, optionally places the Android player view at that height, then runs
 * the four slots held by coreState in a fixed order. The player view is emitted before the poster,
 * error, controller and content slots. A missing slot throws while composing instead of being
 * skipped.
 */
package core.player

import android.view.View
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.assistance.ui.AssistanceScreenBase
import player3.ActionRunner
import app.holder.Player
import app.assistant.ui.UiCallback
import app.player.ui.PlayerAndroidView
import app.ui.theme.AppTheme

class CorePlayerContent(
    val shrinkHeight: Boolean,
    val showPlayerView: Boolean,
    val coreState: AssistanceScreenBase,
    val view: View,
    val player: Player,
    val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // An unspecified or unbounded max height falls back to 400.dp so the animation target is
        // always a real size.
        val maxHeight = scope.maxHeight.takeIf { it != Dp.Unspecified && it != Dp.Infinity } ?: 400.dp
        // Shrinking keeps 80% of the height on tablets and 70% elsewhere, so a 500.dp max becomes
        // 400.dp on a tablet or 350.dp on a phone.
        val factor = if (AppTheme.device.isTablet) 0.8f else 0.7f
        // Animates toward the new target over 600 ms whenever shrinkHeight flips, so the player
        // view resizes gradually instead of jumping.
        val height = animateDpAsState(
            if (shrinkHeight) maxHeight * factor else maxHeight,
            tween(600, easing = FastOutSlowInEasing),
        )
        if (showPlayerView) {
            val modifier = Modifier.fillMaxWidth().height(height.value)
            val enabled = coreState.playerViewEnabled.value
            // Keyed on view and player, so the callback is rebuilt only when those inputs change
            // and not on every recomposition.
            val bindView = remember(view, player) { UiCallback(1, view, player) }
            // Keyed on coreState and onAction for the same reason, keeping one runner instance
            // across recompositions.
            val action = remember(coreState, onAction) { ActionRunner(3, coreState, onAction) }
            PlayerAndroidView(enabled, bindView, action, modifier)
        }
        // Every slot has to be set by the caller
        val poster = coreState.poster
            ?: throw IllegalStateException("'Poster' slot is required. Call Poster { ... } in PlayerCore.")
        poster()
        val error = coreState.error
            ?: throw IllegalStateException("'Error' slot is required. Call Error { ... } in PlayerCore.")
        error()
        val controller = coreState.controller
            ?: throw IllegalStateException("'Controller' slot is required. Call Controller { ... } in PlayerCore.")
        controller()
        val content = coreState.content
            ?: throw IllegalStateException("'Content' slot is required. Call Content { ... } in PlayerCore.")
        content()
    }
}
