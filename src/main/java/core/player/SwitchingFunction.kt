package core.player

import ai.AiViewModel
import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.platform.TextToolbar
import app.calratra.android.core.utils.model.AssistantStateType

/**
 * Runs one of many unrelated actions chosen by caseIndex. The payload must match the type that
 * case casts to, or a ClassCastException is thrown. (The shrinker merged library roles into this
 * class, the deep-link pattern of every other index among them; they are kept out of the build in
 * SwitchingFunction.library.kt. App roles whose members exist nowhere stay out in
 * SwitchingFunction.other.kt.)
 */
class SwitchingFunction(val payload: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // A spoken answer has started: the assistant shows its answer-speaking state.
        5 -> {
            val viewModel = payload as AiViewModel
            viewModel.aiAssistanceStateHelper.transitionTo(AssistantStateType.ANSWER_SPEAKING, false)
            Unit
        }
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
