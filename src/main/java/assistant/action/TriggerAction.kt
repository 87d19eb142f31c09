package assistant.action

import event.ValueBase

/**
 * Action running the screen's current action callback.
 */
object TriggerAction : ValueBase()
