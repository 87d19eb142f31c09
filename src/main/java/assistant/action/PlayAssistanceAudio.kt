/*
 * Event value pairing an assistant state type with an audio URL string.
 */
package assistant.action

import app.calratra.android.core.utils.model.AssistantStateType
import event.ValueBase

data class PlayAssistanceAudio(val state: AssistantStateType, val audioUrl: String) : ValueBase()
