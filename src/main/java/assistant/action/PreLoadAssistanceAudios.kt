/*
 * Event value holding an immutable list of audio strings, compared by value.
 */
package assistant.action

import event.ValueBase
import kotlinx.collections.immutable.ImmutableList

data class PreLoadAssistanceAudios(val audios: ImmutableList<String>) : ValueBase()
