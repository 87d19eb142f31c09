package core.player

import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.platform.TextToolbar

/**
 * Runs one of many unrelated actions chosen by caseIndex. The payload must match the type that
 * case casts to, or a ClassCastException is thrown. (The shrinker merged library roles into this
 * class, the deep-link pattern of every other index among them; they are kept out of the build in
 * SwitchingFunction.library.kt. App roles whose members exist nowhere stay out in
 * SwitchingFunction.other.kt.)
 */
class SwitchingFunction(val payload: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        6 -> {
            (payload as TextToolbar).hide()
            Unit
        }
        7 -> {
            (payload as Array<*>).iterator()
        }
        21 -> {
            (payload as MutableTransitionState<*>).isIdle
        }
        23 -> {
            payload
        }
        26 -> {
            (payload as View).keepScreenOn = false
            Unit
        }
        else -> error("SwitchingFunction kind $caseIndex is not built")
    }
}
