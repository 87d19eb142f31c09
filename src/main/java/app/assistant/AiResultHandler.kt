/*
 * Applies an AI chat result to the assistant screen: the thread id is stored first, then the
 * answer type's ordinal picks the branch. Audio answers switch the view into speaking and emit
 * PlayResult. Text and video answers reset the view and are added. Any other type ends loading and
 * emits ShowVpnDialogEvent.
 */
package app.assistant

import app.calratra.android.core.utils.model.AssistantStateType
import app.calratra.android.domain.ai.model.ChatRequestAiResult
import app.calratra.android.domain.common.model.model.AssistanceState
import assistant.action.PlayResult
import uievent.ShowVpnDialogEvent
import kotlinx.coroutines.flow.update
import app.state.LoadedState
import app.state.StateWrapper

internal class AiResultHandler(private val owner: AssistantViewModel) : suspend (ChatRequestAiResult) -> Unit {
    override suspend operator fun invoke(result: ChatRequestAiResult) {
        // Runs before the branch, so every answer type, including the fallback, keeps the thread
        // id.
        owner.setThreadId(result.threadId)
        // Answer types by declaration order: 0 and 1 carry text and videos, 2 carries audio.
        when (result.aiAnswer.type.ordinal) {
            2 -> {
                owner.reset()
                val audioText = result.aiAnswer.audio
                val currentState = owner.state.value.value
                // Picks the configured ANSWER_SPEAKING state, else the current one, else an empty
                // AssistanceState.
                val targetState = owner.assistanceStateUtils.findStateByType(
                    AssistantStateType.ANSWER_SPEAKING
                ) ?: (currentState?.assistanceState ?: AssistanceState())
                owner._state.update {
                    // A null view value stays null, since the copy is only made on a present
                    // value.
                    LoadedState(
                        it.value?.copy(
                            isAnswering = true, isSpeaking = true,
                            assistanceState = targetState, isShowingContentResult = false
                        )
                    )
                }
                owner.eventDispatcher.emitEventInScope(
                    owner.viewModelScope,
                    PlayResult(audioResult = audioText)
                )
            }
            1, 0 -> {
                owner.resetToInit()
                owner.addAnswer(
                    answered = result.aiAnswer.text,
                    type = result.aiAnswer.type,
                    videos = result.aiAnswer.videos
                )
            }
            else -> {
                // Reached for every ordinal above 2.
                owner.setLoading(false)
                owner.assistanceStateUtils.syncStateWithSpace()
                owner.eventDispatcher.emitEventInScope(
                    owner.viewModelScope,
                    ShowVpnDialogEvent
                )
            }
        }
    }
}
