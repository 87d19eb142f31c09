package assistant.action

import event.ValueBase
import collection.ItemList

/**
 * Action value listing assistant audios to load ahead of playback.
 */
data class PreLoadAssistanceAudios(val audios: ItemList) : ValueBase()
