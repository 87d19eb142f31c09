package app.assistant.ui

/** The player's like and dislike actions. */
class UiCallback(
    val onLiked: () -> Unit,
    val onDislike: () -> Unit,
)
