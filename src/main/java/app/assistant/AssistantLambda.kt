/*
 * Callback whose kind picks what it does with its argument. Kinds 0 and 1 fill an
 * AdsTrackingScope, wiring onStart to a kind 3 or kind 2 instance. Kind 2 marks the view loading
 * and resets it, and any other kind stores the Boolean as the uploading flag. Both start callbacks
 * end by calling transitionTo UPLOADING with true.
 */
package app.assistant

import callback.AdsTrackingScope
import app.calratra.android.core.utils.model.AssistantStateType
import kotlinx.coroutines.flow.update
import app.state.LoadedState
import app.state.StateWrapper

internal class AssistantLambda(
    private val owner: AssistantViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Api setup whose start callback tracks the uploading flag.
            0 -> {
                (p1 as AdsTrackingScope).apply {
                    onStart = AssistantLambda(owner, 3)
                    action = owner::handleHint
                    onSetup = AssistantCallbackLambda(owner, 2)
                }
            }
            // Api setup whose start callback switches into loading.
            1 -> {
                (p1 as AdsTrackingScope).apply {
                    onStart = AssistantLambda(owner, 2)
                    action = owner::onNavigateHistory
                    onSetup = AssistantCallbackLambda(owner, 1)
                }
            }
            // The Boolean is only cast, not read; a non-Boolean argument throws
            // ClassCastException.
            2 -> (p1 as Boolean).also {
                owner._state.update {
                    LoadedState(it.value?.copy(isLoading = true)
                    )
                }
                owner.setLoading(true)
                owner.resetToInit()
                owner.assistanceStateUtils.transitionTo(AssistantStateType.UPLOADING, true)
            }
            else -> owner._state.update {
                // Any kind other than 0, 1 or 2 lands here, and p1 must be a Boolean.
                LoadedState(it.value?.copy(isUploading = p1 as Boolean)
                )
            }.also { owner.assistanceStateUtils.transitionTo(AssistantStateType.UPLOADING, true) }
        }
    }
}
