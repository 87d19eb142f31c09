/*
 * Immutable event value holding one text string, compared by value.
 */
package assistant.action

import event.ValueBase

data class CopyToClipboard(val text: String) : ValueBase()
