/*
 * Immutable event value holding one audio result string, compared by value.
 */
package assistant.action

import event.ValueBase

data class PlayResult(val audioResult: String) : ValueBase()
