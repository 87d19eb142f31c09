package assistant.model

import collection.ItemList

/**
 * One content result, pairing the reply text with its video list and the message type.
 */
data class AiContentResultModel(
    val text: String,
    val videos: ItemList,
    val type: MessageType
)
