/*
 * Hosts an Android View built by factory inside Compose and can make it clickable so that taps
 * call onPlayer.
 */
package app.player.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.clickable

@Composable
fun PlayerAndroidView(
    clickEnabled: Boolean,
    factory: (Context) -> View,
    onPlayer: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clickable modifier is added after the caller's modifier only when clickEnabled is true;
    // otherwise the modifier is passed through unchanged.
    AndroidView(
        factory = factory,
        modifier = modifier.then(if (clickEnabled) Modifier.clickable(onClick = { onPlayer() }) else Modifier)
    )
}
