/*
 * Draws a time bar view inside Compose. A factory built from the colors and the seek callback
 * creates the view. An updater built from duration, position and buffered position pushes those
 * values into the view on each update pass.
 */
package app.player.ui

import androidx.annotation.ColorInt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Hosts the time bar view inside Compose and keeps its progress values in sync. */
internal class PlayerTimeBar(
    private val modifier: Modifier,
    @ColorInt private val playedColor: Int,
    @ColorInt private val bufferedColor: Int,
    @ColorInt private val unplayedColor: Int,
    @ColorInt private val scrubberColor: Int,
    private val onTimeChange: (position: Long) -> Unit,
    private val duration: Long,
    private val position: Long,
    private val bufferedPosition: Long
) {

    @Composable
    fun Content() {
        // Keyed on the colors and the callback, so a new factory is built when any of them
        // changes; AndroidView calls its factory only when it first creates the view.
        val factory = remember(
            playedColor,
            bufferedColor,
            unplayedColor,
            scrubberColor,
            onTimeChange
        ) {
            TimeBarFactory(
                playedColor = playedColor,
                bufferedColor = bufferedColor,
                unplayedColor = unplayedColor,
                scrubberColor = scrubberColor,
                onTimeChange = onTimeChange
            )
        }

        // Keyed on the three progress values, so a fresh updater with the new values is built
        // whenever one of them changes.
        val updater = remember(duration, position, bufferedPosition) {
            TimeBarUpdater(
                duration = duration,
                position = position,
                bufferedPosition = bufferedPosition
            )
        }

        AndroidView(
            factory = factory,
            modifier = modifier.fillMaxWidth(),
            update = updater
        )
    }
}
