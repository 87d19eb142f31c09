package assistant.action

import event.ValueBase

/**
 * Action asking the screen to start a recording (through its microphone permission request).
 */
object StartRecordingAction : ValueBase()
