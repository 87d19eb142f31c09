package assistant.model

/** Kind of an entry in the answer list: the user's query, a text answer or a video answer. */
enum class MessageType { QUERY, TEXT_RESULT, VIDEO_RESULT }
