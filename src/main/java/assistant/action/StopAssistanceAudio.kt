package assistant.action

import event.ValueBase

/**
 * Action stopping the assistant's audio that is playing.
 */
object StopAssistanceAudio : ValueBase()
