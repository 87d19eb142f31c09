package assistant.model

/** How the user asks: by typing or by voice. */
enum class AiInputMode { TEXT, VOICE }
