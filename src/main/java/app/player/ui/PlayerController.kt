/*
 * Compose layout pieces for the player controls. AdaptivePlayerController picks one of two content
 * slots by isTV. PlayerController stacks a buffering spinner under a fading overlay built by
 * PlayerOverlayContent. PlayerAnimatedSection fades and slides one section vertically. The
 * visibility flags all come from the caller.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calratra.components.CalratraCircleProgressIndicator
import player.state.ViewLogState

@Composable
fun ViewLogState.AdaptivePlayerController(
    isTV: Boolean,
    tabletContent: @Composable BoxScope.() -> Unit,
    mobileContent: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // When isTV is true, tabletContent is drawn. Both slots run in the Box's scope, so they
        // can call align.
        if (isTV) {
            tabletContent.invoke(this)
        } else {
            mobileContent.invoke(this)
        }
    }
}

@Composable
fun ViewLogState.PlayerController(
    controllerCentralLayout: Boolean,
    isBuffering: Boolean,
    topPlayerItem: @Composable AnimatedVisibilityScope.() -> Unit,
    centerPlayerItem: @Composable AnimatedVisibilityScope.() -> Unit,
    bottomPlayerItem: @Composable AnimatedVisibilityScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The spinner is added before the overlay, so a visible overlay draws above it in the Box.
        if (isBuffering) {
            CalratraCircleProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        AnimatedVisibility(
            visible = controllerCentralLayout,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The object built from the ViewLogState receiver and the three slots is invoked with
            // the AnimatedVisibilityScope, so each slot lambda runs with that scope.
            PlayerOverlayContent(
                this@PlayerController,
                topContent = topPlayerItem,
                centerContent = centerPlayerItem,
                bottomContent = bottomPlayerItem,
            )(this)
        }
    }
}

@Composable
internal fun PlayerAnimatedSection(
    initialOffsetInPx: Int,
    targetOffsetInPx: Int,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // remember keeps one lambda until the offset changes. The lambda ignores the full height that
    // the slide passes in and returns the fixed value, so -200 starts the section 200 px above its
    // resting place.
    val enterOffsetInPx = remember(initialOffsetInPx) { { offset: Int -> initialOffsetInPx } }
    val exitOffsetInPx = remember(targetOffsetInPx) { { offset: Int -> targetOffsetInPx } }
    // Fade and slide run together through +, each over 500 ms on both enter and exit.
    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = fadeIn(animationSpec = tween(500)) + slideInVertically(
            animationSpec = tween(500),
            initialOffsetY = enterOffsetInPx,
        ),
        exit = fadeOut(animationSpec = tween(500)) + slideOutVertically(
            animationSpec = tween(500),
            targetOffsetY = exitOffsetInPx,
        ),
    ) {
        content()
    }
}
