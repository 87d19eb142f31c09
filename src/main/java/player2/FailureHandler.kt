package player2

/** Ends a clip of [controller] (its end or a failure): the player and temp file are dropped, then [onError] runs. */
class FailureHandler(
    private val controller: MediaPlayerController,
    private val onError: () -> Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Both kinds (0 streamed, 1 base64) end the same way; a forced release stops even a forced play.
        controller.release(true)
        // Runs after the release, so onError sees the player already dropped.
        onError()
    }
}
