@file:JvmName("KeepScreenOnComposable")

package extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import core.player.SwitchingFunction
import ui.ai.component.KeepScreenOnResumeAction

/**
 * Kotlin form of [KeepScreenOnKt.KeepScreenOn] (whose Java signature a Kotlin @Composable call
 * can't reach): sets the view's keep-screen-on flag while [keepScreenOn], again on every resume,
 * and clears it on pause, with the same actions.
 */
@Composable
fun KeepScreenOn(keepScreenOn: Boolean) {
    val view = LocalView.current
    // Reruns when keepScreenOn changes, so turning it off clears the flag without waiting for a
    // pause.
    LaunchedEffect(view, keepScreenOn) { view.keepScreenOn = keepScreenOn }
    // Remembered per view and value, so the resume effect uses the current keepScreenOn.
    val onResume = remember(view, keepScreenOn) { KeepScreenOnResumeAction(view, keepScreenOn) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onResume.invoke() }
    // Keyed on the view only, since this pause action is not given keepScreenOn.
    val onPause = remember(view) { SwitchingFunction(view, 26) }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { onPause.invoke() }
}
