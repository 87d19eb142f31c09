/*
 * Adapts a plain composable lambda into a composable taking AnimatedVisibilityScope; the scope is
 * ignored and content is simply called.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedSectionContent(val content: @Composable () -> Unit) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        content()
    }
}
