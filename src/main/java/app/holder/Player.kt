package app.holder

/** Holder of a media player that the screens release when they leave. */
interface Player {
    /**
     * Frees the player; call it once, when the screen leaves.
     */
    fun release()

    fun play()

    /** Pauses and goes back to the start. */
    fun pauseAtStart()
}
